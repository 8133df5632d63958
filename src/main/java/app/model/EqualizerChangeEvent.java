package app.model;

/** Posted (sticky) on AppEventBus whenever playback or the local library changes. */
public class EqualizerChangeEvent {
}
