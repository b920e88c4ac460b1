package com.android.inputmethod.latin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.InputConnection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import boards.BoardManager;
import clipboard.ClipboardRepository;
import dictionary.DictionaryManager;
import events.ClipboardEvent;
import locale.LocaleManager;
import refresh.KeyboardRefresher;
import theme.KeyboardSettings;
import threading.ThreadPools;
import toolbar.ToolbarManager;

/**
 * The keyboard service. Its input view is a toolbar of menu entries over the boards; texts copied
 * anywhere join the clipboard. Bus messages: 17 pastes a clip, 23 (the tryout closed) shows the
 * current theme again and 46 (a theme pack downloaded) reloads the themes.
 */
public final class LatinIME extends InputMethodService implements ClipboardManager.OnPrimaryClipChangedListener {

    /** The running service. */
    public static LatinIME instance;

    /** The boards of the input view, once it is made. */
    public BoardManager boardManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EventBus.getDefault().register(this);
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).addPrimaryClipChangedListener(this);
        // The dictionary of the input language is made ready off the main thread.
        ThreadPools.EXECUTOR.execute(() -> DictionaryManager.getInstance(this)
                .getDictionaryPath(LocaleManager.INSTANCE.getCurrentLocale()));
    }

    @Override
    public View onCreateInputView() {
        boardManager = new BoardManager(this);
        return boardManager.root;
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            ClipboardRepository.getInstance().add(clip.getItemAt(0).coerceToText(this).toString());
            ToolbarManager.getInstance().update();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ClipboardEvent event) {
        switch (event.code) {
            case 17: {
                InputConnection connection = getCurrentInputConnection();
                if (connection != null) {
                    connection.commitText((String) event.data, 1);
                }
                break;
            }
            case 23:
                KeyboardRefresher.refresh();
                break;
            case 46:
                KeyboardSettings.SettingsHolder.INSTANCE.loadThemes(null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(this);
        EventBus.getDefault().unregister(this);
        instance = null;
        super.onDestroy();
    }
}
