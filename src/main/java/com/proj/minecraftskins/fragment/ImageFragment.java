/*
 * Shows one image item with its description and buttons to share it, add it to favorites and add
 * it to the game. All of these are handled by an ImagePresenter built from the item stored in the
 * arguments. The image loads with Glide from a URL built by ViewUtils while a progress bar is
 * shown. Sharing and adding to the game both need storage-write permission on Android 6.0 and
 * later. They share one request code, and the pendingShare flag records which action to run once
 * the grant arrives.
 */
package com.proj.minecraftskins.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.proj.minecraftpvpskins.R;
import com.proj.minecraftskins.impl.ImagePresenterImpl;
import com.proj.minecraftskins.model.ImageItem;
import com.proj.minecraftskins.presenter.ImagePresenter;
import com.proj.minecraftskins.presenter.Presenter;
import com.proj.minecraftskins.util.ViewUtils;
import com.proj.minecraftskins.view.ImagePreviewView;

public class ImageFragment extends BaseFragment implements ImagePreviewView {
    ProgressBar progressBar;
    ImageView imageView;
    TextView descView;
    ImageView shareButton;
    ImageView addToFavoritesButton;
    ImageView addToGameButton;
    ImagePresenter presenter;
    String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Must match the literal case 355 in onRequestPermissionsResult.
     */
    final int requestCode = 355;
    /**
     * true means a granted result runs shareText, false means it runs onAddToGameClick; set just
     * before each permission request.
     */
    boolean pendingShare = true;

    public static ImageFragment newInstance(ImageItem item, String name) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // The keys "name" and "obj" are read back by getTitle and createPresenter.
        args.putString("name", name);
        args.putParcelable("obj", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    public void createPresenter() {
        presenter = new ImagePresenterImpl(getActivity(), this,
            getArguments().getParcelable("obj"));
    }

    @Override
    public String getTitle() {
        return getArguments().getString("name");
    }

    @Override
    public boolean showBackButton() {
        // A visible back icon also makes BaseFragment install the back-key listener for this
        // screen.
        return true;
    }

    @Override
    public boolean isSearchable() {
        // false collapses the toolbar's favorite icon; this screen uses its own ivFavorites button
        // instead.
        return false;
    }

    @Override
    public void bindViews(View view) {
        progressBar = view.findViewById(R.id.pbPreview);
        imageView = view.findViewById(R.id.ivPreview);
        descView = view.findViewById(R.id.tvPreview);
        // The share action is bound to the ivDesc view, not the toolbar's ivShare, and onClick
        // checks for that id.
        shareButton = view.findViewById(R.id.ivDesc);
        addToFavoritesButton = view.findViewById(R.id.ivFavorites);
        addToGameButton = view.findViewById(R.id.ivAddToGame);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupListeners() {
        shareButton.setOnClickListener(this);
        addToFavoritesButton.setOnClickListener(this);
        addToGameButton.setOnClickListener(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadImage(String path) {
        String url = ViewUtils.getImageUrl(path);
        Glide
            .with(getActivity())
            .load(url)
            .listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                 boolean isFromMemoryCache, boolean isFirstResource) {
                    // The progress bar is hidden only in this callback. onException leaves it
                    // visible.
                    progressBar.setVisibility(View.INVISIBLE);
                    // Returning false lets Glide go on and set the image on the target.
                    return false;
                }

                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Returning false leaves Glide's normal error handling for the target in
                    // place.
                    return false;
                }
            }).into(imageView);
    }

    @Override
    public void hideAddToFavorites() {
        addToFavoritesButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setDescription(String desc) {
        descView.setText(desc);
    }

    @Override
    public void onClick(View view) {
        // super handles the toolbar share and back icons first.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ivDesc) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingShare = true;
                requestPermissions(permissions, requestCode);
            } else {
                // The shared text is the toolbar title, which getTitle set from the "name"
                // argument.
                presenter.shareText(titleView.getText().toString());
            }
        } else if (id == R.id.ivFavorites) {
            presenter.onFavoriteClick();
            // The button is hidden right after the presenter call, so it cannot be tapped again on
            // this screen.
            addToFavoritesButton.setVisibility(View.INVISIBLE);
        } else if (id == R.id.ivAddToGame) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingShare = false;
                requestPermissions(permissions, requestCode);
            } else {
                presenter.onAddToGameClick();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 355:
                // A cancelled request gives an empty array and a denial gives PERMISSION_DENIED;
                // in both cases neither action runs.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Example: tapping add-to-game sets pendingShare to false, so a grant here
                    // calls onAddToGameClick instead of shareText.
                    if (pendingShare) {
                        presenter.shareText(titleView.getText().toString());
                    } else {
                        presenter.onAddToGameClick();
                    }
                }
                break;
        }
    }
}
