package com.bralerix.request;

import com.bralerix.data.model.dataset.HomeTab;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.model.app.ResultData;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's HTTP API. A list asked for with a page comes in pages (from 1) of a fixed size, else whole.
 */
public interface ApiService {
    @GET("tabs")
    Call<ResultData<List<HomeTab>>> getTabs();

    // The theme cards of the home tab with this request key.
    @GET("tabs/{key}")
    Call<ResultData<List<PageItem>>> getTabThemes(@Path("key") String requestKey);

    // Themes of the category key; "" lists every theme.
    @GET("themes")
    Call<ResultData<ThemeList>> getThemeList(@Query("key") String key);

    // Answers 404 when no theme has the key.
    @GET("themes/{key}")
    Call<ResultData<Theme>> getTheme(@Path("key") String key);

    @GET("fonts")
    Call<ResultData<ZalleRioEntity>> getZalleRioList(@Query("page") String page);

    @GET("wallpapers")
    Call<ResultData<List<Wallpaper>>> getWallpapers();
}
