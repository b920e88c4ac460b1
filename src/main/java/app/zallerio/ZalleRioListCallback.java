/*
 * Handles the reply to the popular-list request that ZalleRioPanel sends. A failure shows a
 * network-error toast. A successful reply drops entries whose preview equals that of a locally
 * stored font, appends the rest to the panel adapter's items up to a total of 11, and adds a
 * trailing "more" action when that cap is reached. It writes directly into the adapter's list and
 * then refreshes the adapter, so the panel's adapter must exist before the reply arrives.
 */
package app.zallerio;

import android.text.TextUtils;

import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.List;
import java.util.ListIterator;

import common.CoolFontManager;

import retrofit2.Response;

import utils.ServiceUtils;

public final class ZalleRioListCallback extends RequestManager.RequestCallback
{
    public final ZalleRioPanel owner;

    @Override
    public final void onFailure()
    {
        ServiceUtils.showToast(R.string.connection_error_network);
    }

    @Override
    public final void onDataLoaded(Response response, Object obj)
    {
        // The payload arrives wrapped in ResultData. A null entity leaves the list unchanged.
        ZalleRioEntity zalleRioEntity = (ZalleRioEntity)((ResultData)obj).data;
        if(zalleRioEntity != null)
        {
            ZalleRioPanel coolfontpanel = owner;
            List<ZalleRioResouce> list = zalleRioEntity.getList();
            // Nothing is changed when the adapter is not set or the reply has no entries.
            if(coolfontpanel.adapter != null && list != null && !list.isEmpty())
            {
                List<Item> items = coolfontpanel.adapter.items;
                List<ZalleRioResouce> localFonts = CoolFontManager.getInstance().getAllFonts();
                // Drop popular fonts whose preview matches a locally stored font
                ListIterator<ZalleRioResouce> iterator = list.listIterator();
                while(iterator.hasNext())
                {
                    ZalleRioResouce coolfontresouce = iterator.next();
                    // Entries with an empty preview are never compared, so they are always kept.
                    if(!TextUtils.isEmpty(coolfontresouce.mPreview))
                    {
                        for(ZalleRioResouce localFont : localFonts)
                        {
                            if(coolfontresouce.mPreview.equals(localFont.mPreview))
                            {
                                // Removing through the iterator changes the reply list itself, and
                                // avoids the error a plain for-each loop would throw if the list
                                // changed while it ran. The break stops the search after the first
                                // match.
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }

                for(ZalleRioResouce coolfontresouce : list)
                {
                    // The cap counts items already in the adapter. The panel starts with one
                    // action item, so at most 10 fonts are added. With 15 fonts left, the list
                    // reaches 11 and a twelfth "more" item follows. With 4 fonts, it stops at 5
                    // and no "more" item is added.
                    if(items.size() >= 11)
                        break;
                    items.add(new ZalleRioItem(coolfontresouce));
                }

                if(items.size() >= 11)
                {
                    items.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "popular"));
                }
                // The items list was changed in place, so the adapter is refreshed in full.
                coolfontpanel.adapter.notifyDataSetChanged();
            }
        }
    }

    public ZalleRioListCallback(ZalleRioPanel coolfontpanel)
    {
        owner = coolfontpanel;
    }
}
