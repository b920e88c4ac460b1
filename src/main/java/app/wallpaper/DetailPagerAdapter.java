/*
 * Pager adapter that reports a fixed 300 pages. It builds each page by inflating the detail item
 * layout and choosing a label, tag background and preview screenshot from PreviewPages checks on
 * the position. Each page is its own key: instantiateItem adds and returns the root view,
 * isViewFromObject compares by identity, and destroyItem removes that same view from the
 * container.
 */
package app.wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;

import com.ikeyboard.theme.anonymous.smoke.R;

import preview.PreviewPages;

public final class DetailPagerAdapter extends PagerAdapter {

    @Override
    public final int getCount() {
        // The count is constant, so positions 0 to 299 exist and only feed the PreviewPages
        // checks.
        return 300;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.detail_item, container, false);
        int id = R.id.previewIV;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.titleTV;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                LinearLayout root = (LinearLayout) view;
                int previewSourceId;
                // WhatsApp is checked before Telegram, so a position matching both gets the
                // WhatsApp page. Any other position falls back to the all tag and the generic
                // screenshot.
                if (PreviewPages.isWhatsAppPage(position)) {
                    textView.setText(R.string.whatsapp);
                    textView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_wa);
                    previewSourceId = R.drawable.keyboard_preview_screenshot_wa;
                } else if (PreviewPages.isTelegramPage(position)) {
                    textView.setText(R.string.telegram);
                    textView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_tg);
                    previewSourceId = R.drawable.keyboard_preview_screenshot_tg;
                } else {
                    textView.setText(R.string.all);
                    textView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_all);
                    previewSourceId = R.drawable.keyboard_preview_screenshot;
                }
                imageView.setImageResource(previewSourceId);
                container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return root;
            }
        }
        // id holds the lookup that failed, so the message names the missing child.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
