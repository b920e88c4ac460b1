package ads.layout;

import ads.base.AdViewHolder;

import databinding.NativeAdBinding;

/**
 * A native ad without media: icon, title, body and call to action.
 */
public final class NativeAdTextHolder extends AdViewHolder {

    public NativeAdTextHolder(NativeAdBinding binding) {
        super(binding.getRoot(), binding.titleTV, binding.bodyTV, binding.ctaTV, binding.iconIV, null);
    }
}
