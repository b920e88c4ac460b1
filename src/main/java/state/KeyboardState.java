package state;

/**
 * The keyboard's state while it runs: whether it floats.
 */
public final class KeyboardState {

    private static final KeyboardState INSTANCE = new KeyboardState();

    private boolean floating;

    public static KeyboardState getInstance() {
        return INSTANCE;
    }

    public boolean isFloating() {
        return floating;
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }
}
