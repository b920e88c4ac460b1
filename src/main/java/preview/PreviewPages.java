package preview;

/**
 * The keyboard preview pages take turns: in WhatsApp, in Telegram, in all apps.
 */
public final class PreviewPages {

    public static boolean isWhatsAppPage(int position) {
        return position % 3 == 0;
    }

    public static boolean isTelegramPage(int position) {
        return position % 3 == 1;
    }
}
