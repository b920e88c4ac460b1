package ads.layout;

import ads.base.AdViewHolder;

import databinding.NativeAdMediaBinding;

/**
 * A native ad with media: icon, title, description, media and call to action.
 */
public final class NativeAdMediaHolder extends AdViewHolder {

    public NativeAdMediaHolder(NativeAdMediaBinding binding) {
        super(binding.getRoot(), binding.adTitle, binding.adDesc, binding.adButton, binding.adIcon,
                binding.mediaView);
    }
}
