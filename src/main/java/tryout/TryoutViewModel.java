package tryout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;

import java.util.ArrayList;

/**
 * State of the tryout screen.
 */
public final class TryoutViewModel extends ViewModel {

    /** Whether the screen's theme was found and applied. */
    public final MutableLiveData<Boolean> themeApplied = new MutableLiveData<>();

    /** Rows of the list. */
    public final MutableLiveData<ArrayList<Multiple>> itemList = new MutableLiveData<>();

    /** Whether the keyboard preview is shown in place of the keyboard. */
    public final MutableLiveData<Boolean> previewState = new MutableLiveData<>();

    /** Whether the activate button is shown. */
    public final MutableLiveData<Boolean> activateState = new MutableLiveData<>();

    /** Whether the list is loading; the rows are built at once, so it stays unset. */
    public final MutableLiveData<Boolean> loadState = new MutableLiveData<>();
}
