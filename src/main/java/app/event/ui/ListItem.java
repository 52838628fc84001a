package app.event.ui;

/**
 * A row of a settings-style list: headers, loading spacers and the preference rows all share this
 * type so one adapter can hold them.
 */
public interface ListItem {
}
