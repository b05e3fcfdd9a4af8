package i;

/**
 * Three values: an id and two more.
 */
public class i_2<A, B, C> {
    public final A id;
    public final B b;
    public final C c;

    public i_2(A id, B b, C c) {
        this.id = id;
        this.b = b;
        this.c = c;
    }
}
