/*
 * Immutable holder for the app's about details, filled from the server's JSON by AboutLoadTask or
 * from the stored copy by FavoritesStore.loadAbout, and shared through AppState.aboutInfo.
 * FavoritesStore.saveAbout writes the fields back in constructor order.
 */
package app.model;

/** The app's about details, as the server sends them. */
public class AboutInfo {

    private final String appName, appLogo, appDescription, appVersion, company, contact, email,
            website, extraText1, extraText2;

    /**
     * Parameter order matches FavoritesStore's ABOUT_COLUMNS and the cursor indexes 0 to 9 in
     * loadAbout, so reordering one breaks the stored round trip.
     */
    public AboutInfo(String appName, String appLogo, String appDescription, String appVersion,
                     String company, String contact, String email, String website,
                     String extraText1, String extraText2) {
        this.appName = appName;
        this.appLogo = appLogo;
        this.appDescription = appDescription;
        this.appVersion = appVersion;
        this.company = company;
        this.contact = contact;
        this.email = email;
        this.website = website;
        this.extraText1 = extraText1;
        this.extraText2 = extraText2;
    }

    public String getAppName() { return appName; }
    public String getAppLogo() { return appLogo; }
    public String getAppDescription() { return appDescription; }
    public String getAppVersion() { return appVersion; }
    public String getCompany() { return company; }
    public String getContact() { return contact; }
    public String getEmail() { return email; }
    public String getWebsite() { return website; }
    public String getExtraText1() { return extraText1; }
    public String getExtraText2() { return extraText2; }
}
