/*
 * Handles the theme list response for a ThemeListFragment, which may arrive after the screen is
 * gone. onSuccess and onFailure first check that the activity is present and not finishing and
 * that the fragment is still added. A missing body or list, a server error, an error or a network
 * failure each end in showError with a message. A usable list is filtered, turned into thumbnails
 * and swapped into the fragment's adapter.
 */
package theme.list;

import theme.KeyboardSettings;

import android.app.Activity;
import android.text.TextUtils;

import com.ikeyboard.theme.anonymous.smoke.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.manager.App;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.widget.EmptyLayout;

import adapter.ThemeListAdapter;

import apputil.PackageUtils;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * @Description: 获取并填充主题界面内容
 */
public final class ThemeListRequestCallback extends RequestManager.RequestCallback {
    public final ThemeListFragment fragment;

    @Override
    public final void onSuccess(Response response, Object resultData) {
        if (this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            boolean finishing = false;
            if (activity != null) {
                finishing = activity.isFinishing();
            }

            if (!finishing && !this.fragment.isDetached() && this.fragment.isAdded()) {
                // A null response or body leads to the same empty-data message as a body without a
                // list.
                ResultData responseData = response != null ? (ResultData) response.body() : null;
                ThemeList themeList = null;
                if (responseData != null) {
                    themeList = (ThemeList) responseData.data;
                }

                if (themeList == null || themeList.themeList == null) {
                    ThemeListFragment fragment = this.fragment;
                    String message = fragment.getString(R.string.empty_data);
                    ThemeListFragment.showError(fragment, message);
                } else if (!this.fragment.isDetached() && this.fragment.isAdded()) {
                    EmptyLayout emptyLayout = this.fragment.mEmptyLayout;
                    if (emptyLayout != null) {
                        emptyLayout.showContent(true);
                    }

                    emptyLayout = this.fragment.mEmptyLayout;
                    if (emptyLayout != null) {
                        emptyLayout.showEmpty(false);
                    }

                    emptyLayout = this.fragment.mEmptyLayout;
                    if (emptyLayout != null) {
                        emptyLayout.showLoading(false);
                    }

                    ArrayList<SingleCategoryThemeThumb> themeThumbList = new ArrayList<>();
                    // length shrinks as themes are removed, while total keeps the original size,
                    // so the size test is made against the list as it was received.
                    int length = themeList.themeList.size();
                    // 主题数不超过 8 个时不填充任何主题
                    for (int index = 0, total = length; index < length && total > 8; ++index) {
                        Theme theme = themeList.themeList.get(index);
                        String packageName = theme.pkg_name;
                        boolean skip = PackageUtils.isPackageInstalled(App.getContext(), packageName)
                                || KeyboardSettings.SettingsHolder.INSTANCE.hasTheme(packageName);

                        // Themes whose package is already installed, or already known to the
                        // keyboard settings, are removed from the response list itself. index is
                        // then stepped back so the theme that shifted into this slot is not
                        // skipped. Example: with 10 themes and the one at index 2 installed,
                        // length becomes 9 and the theme formerly at index 3 is read at index 2.
                        if (skip) {
                            themeList.themeList.remove(index);
                            --length;
                            --index;
                        } else {
                            // The compressed preview is used whenever it is non-empty; otherwise
                            // the plain preview is kept.
                            String preview = theme.preview;
                            if (!TextUtils.isEmpty(theme.previewCompress)) {
                                preview = theme.previewCompress;
                            }

                            // Removed themes leave no gaps, so kept themes get consecutive indices
                            // and the last argument is true for the first, third, fifth kept theme
                            // and so on.
                            SingleCategoryThemeThumb themeThumb = new SingleCategoryThemeThumb(preview, "GET", theme.pkg_name, theme.download_url, theme.key, theme.name, index % 2 == 0);
                            themeThumbList.add(themeThumb);
                        }
                    }

                    ThemeListAdapter adapter = this.fragment.mThemeAdapter;
                    // Without an adapter the results are dropped, even though the layout has
                    // already been switched to content.
                    if (adapter == null) {
                        return;
                    }

                    adapter.items.clear();
                    adapter.items.addAll(themeThumbList);
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public final void onServerError(Response response, String errorMessage) {
        // The server's own errorMessage is not passed on; a fixed text is shown instead.
        ThemeListFragment.showError(this.fragment, "Server Error!");
    }

    @Override
    public final void onError(RequestManager.Error error, String message) {
        // Unlike onSuccess and onFailure, this path relies only on the attachment check inside
        // showError.
        ThemeListFragment.showError(this.fragment, message);
    }

    @Override
    public final void onFailure(IOException e) {
        if (this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            boolean finishing = false;
            if (activity != null) {
                finishing = activity.isFinishing();
            }

            if (!finishing && !this.fragment.isDetached() && this.fragment.isAdded()
                    && this.fragment.getContext() != null) {
                ThemeListFragment fragment = this.fragment;
                String message = fragment.getString(R.string.server_error_text);
                ThemeListFragment.showError(fragment, message);
            }
        }
    }

    public ThemeListRequestCallback(ThemeListFragment fragment) {
        this.fragment = fragment;
    }
}
