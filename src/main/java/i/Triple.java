package i;

/**
 * Three values: an id, a title and an icon.
 */
public class Triple<A, B, C> {
    public final A id;
    public final B title;
    public final C icon;

    public Triple(A id, B title, C icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
