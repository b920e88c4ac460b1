package boards;

/**
 * The boards of the keyboard: the keys, a menu panel and the layout menu.
 */
public enum BoardType {
    BOARD_INPUT,
    BOARD_MENU,
    BOARD_LAYOUT
}
