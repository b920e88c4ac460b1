/*
 * Wraps a keyboard preview row's view binding so an adapter can reach the row's views after
 * creation.
 */
package holders;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PreviewKeyboardItemBinding;

/**
 * A keyboard preview row with its apply button.
 */
public final class PreviewKeyboardViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    public final PreviewKeyboardItemBinding binding;

    public PreviewKeyboardViewHolder(PreviewKeyboardItemBinding binding) {
        // The row's item view is the binding's root view.
        super(binding.getRoot());
        this.binding = binding;
    }

    public static final class Companion {
    }
}
