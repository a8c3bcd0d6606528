package com.proj.minecraftskins.presenter;

/**
 * Splash presenter type, with no calls beyond the lifecycle ones.
 */
public interface StartPresenter extends Presenter {
}
