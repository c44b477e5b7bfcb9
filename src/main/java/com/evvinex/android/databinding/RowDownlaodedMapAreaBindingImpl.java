/*
 * Binds one downloaded-map-area row. The view model's area name, size, style, image, height, zoom,
 * progress and download status are pushed into the card's views, and four clickable views forward
 * clicks to the listener with the model's offline map. Setters and property-change notifications
 * OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, re-reads only the getters whose bits are set, and updates only the matching views.
 * Click handlers are attached on a full invalidation and read the current listener and model at
 * click time.
 */
package com.evvinex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowDownlaodedMapAreaBindingImpl extends RowDownlaodedMapAreaBinding implements com.evvinex.android.generated.callback.OnClickListener.Listener  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings locates the root and all eleven child views by their binding tags
     * rather than by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mcallback2;
    @Nullable
    public final android.view.View.OnClickListener mcallback4;
    @Nullable
    public final android.view.View.OnClickListener mcallback5;
    @Nullable
    public final android.view.View.OnClickListener mcallback3;

    public RowDownlaodedMapAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root CardView at index 0 and the eleven row views at 1 to 11, which
        // the private constructor casts and passes in the superclass's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowDownlaodedMapAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves the single observed slot, index 0, in which
        // setDownloadedAreaViewModel registers the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Each mapped view's tag is reset to null once mapBindings has used it, which leaves the
        // tag free for other code.
        this.imgCancel.setTag(null);
        this.imgDelete.setTag(null);
        this.imgMapImage.setTag(null);
        this.imgMapImageLayer.setTag(null);
        this.imgResume.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.txtLayer.setTag(null);
        this.txtName.setTag(null);
        this.txtProgress.setTag(null);
        this.txtSize.setTag(null);
        this.txtZoomLevel.setTag(null);
        setRootTag(root);
        // listeners
        mcallback2 = new com.evvinex.android.generated.callback.OnClickListener(this, 4);
        // The second argument is the source id that _internalCallbackOnClick switches on: 4
        // (mcallback2, set on imgResume) calls onResume, 2 (imgCancel) calls onCancel, 3
        // (imgDelete) calls onDelete and 1 (the root card) calls onView.
        mcallback4 = new com.evvinex.android.generated.callback.OnClickListener(this, 2);
        mcallback5 = new com.evvinex.android.generated.callback.OnClickListener(this, 3);
        mcallback3 = new com.evvinex.android.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners are created, because invalidateAll sets the 0x400 bit
        // whose pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-invalidation bit, and every mask tested in executeBindings
                // includes it, so the next pass recomputes and rewrites every view and reattaches
                // the click listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener-only bit 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 selects the view model and 14 the click listener; any other id returns
        // false and changes nothing.
        if (12 == variableId) {
            setDownloadedAreaViewModel((com.evvinex.android.common.view_model.DownloadedAreaViewModel) variable);
        }
        else if (14 == variableId) {
            setClickListener((com.evvinex.android.ui.listeners.OfflineDownloadMapClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadedAreaViewModel(@Nullable com.evvinex.android.common.view_model.DownloadedAreaViewModel DownloadedAreaViewModel) {
        // Moves observation to the new model as local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, DownloadedAreaViewModel);
        this.mDownloadedAreaViewModel = DownloadedAreaViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so replacing the model refreshes every value
            // read from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.evvinex.android.ui.listeners.OfflineDownloadMapClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, because the click callbacks read
            // mClickListener when a click happens rather than during binding; the rebind request
            // here only clears the pending state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered view model, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                com.evvinex.android.common.view_model.DownloadedAreaViewModel downloadedAreaViewModel = (com.evvinex.android.common.view_model.DownloadedAreaViewModel) object;
                return onChangeDownloadedAreaViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeDownloadedAreaViewModel(int fieldId) {
        // Each recognised property id sets one bit that executeBindings maps back to a getter: 0
        // sets 0x1 (the whole model, refreshing everything), 15 sets 0x4 (getHeight), 4 sets 0x8
        // (getMapImage), 10 sets 0x10 (getProgress), 11 sets 0x20 (getDownloadStatus), 8 sets 0x40
        // (getAreaName), 3 sets 0x80 (getStyleUrl), 13 sets 0x100 (getAreaSize) and 1 sets 0x200
        // (getMaxZoom). Unknown ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits and is handled in a later pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model is null the getters are skipped, so numbers stay 0 and name, style and
        // image stay null; the progress text still becomes "0%", and the size text comes from
        // getAreaSize(0L).
        int androidxDatabindingViewDataBindingSafeUnboxHeightDownloadedAreaViewModel = 0;
        int viewModelDeterminePermission2Visibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDownloadedAreaViewModelProgress = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDownloadedAreaViewModelZoom = 0;
        int viewModelDeterminePermission1Visibility = 0;
        com.evvinex.android.common.view_model.DownloadedAreaViewModel downloadedAreaViewModel = mDownloadedAreaViewModel;
        java.lang.String downloadedAreaViewModelGetMapImage = null;
        java.lang.String viewModelDeterminePermissionDownloadedAreaViewModelProgress1 = null;
        java.lang.String areaSizeGetAreaSizeDownloadedAreaViewModel = null;
        java.lang.String downloadedAreaViewModelGetStyleUrl = null;
        java.lang.String downloadedAreaViewModelGetAreaName = null;

        // 0x7fd is every bit up to 0x400 except the click-listener bit 0x2, so a listener-only
        // change skips all getter calls.
        if ((dirtyFlags & 0x7fdL) != 0) {


            if ((dirtyFlags & 0x501L) != 0) {
                    // A null model still formats a size by passing 0L, so txtSize gets the
                    // helper's text for zero rather than null.
                    areaSizeGetAreaSizeDownloadedAreaViewModel = com.evvinex.android.common.helper.offline_manager.OfflineMapUtils.getAreaSize(downloadedAreaViewModel != null ? downloadedAreaViewModel.getAreaSize() : 0L);
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (downloadedAreaViewModel != null) {
                    downloadedAreaViewModelGetStyleUrl = downloadedAreaViewModel.getStyleUrl();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                        // Example: status 1 shows imgCancel, progressBar and txtProgress and hides
                        // imgResume; status 2 shows only imgResume of these four; any other value,
                        // including 0 from a null model, hides all four.
                        int downloadedAreaViewModelDownloadStatus = 0;
                        boolean stringUtilsCompareDownloadedAreaViewModelIsDownloading = false;
                        boolean androidxDatabindingViewDataBindingSafeUnboxDownloadedAreaViewModelIsDownloading = false;

                        if (downloadedAreaViewModel != null) {
                            downloadedAreaViewModelDownloadStatus = downloadedAreaViewModel.getDownloadStatus();
                        }
                        stringUtilsCompareDownloadedAreaViewModelIsDownloading = (downloadedAreaViewModelDownloadStatus == 1);
                        androidxDatabindingViewDataBindingSafeUnboxDownloadedAreaViewModelIsDownloading = (downloadedAreaViewModelDownloadStatus == 2);
                    if((dirtyFlags & 0x421L) != 0) {
                        if(stringUtilsCompareDownloadedAreaViewModelIsDownloading) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x421L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxDownloadedAreaViewModelIsDownloading) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                // read downloadedAreaViewModel.downloadStatus == 1
                viewModelDeterminePermission1Visibility = ((stringUtilsCompareDownloadedAreaViewModelIsDownloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read downloadedAreaViewModel.downloadStatus == 2
                viewModelDeterminePermission2Visibility = ((androidxDatabindingViewDataBindingSafeUnboxDownloadedAreaViewModelIsDownloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (downloadedAreaViewModel != null) {
                    downloadedAreaViewModelGetMapImage = downloadedAreaViewModel.getMapImage();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (downloadedAreaViewModel != null) {
                    androidxDatabindingViewDataBindingSafeUnboxHeightDownloadedAreaViewModel = downloadedAreaViewModel.getHeight();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (downloadedAreaViewModel != null) {
                    downloadedAreaViewModelGetAreaName = downloadedAreaViewModel.getAreaName();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (downloadedAreaViewModel != null) {
                    androidxDatabindingViewDataBindingSafeUnboxDownloadedAreaViewModelZoom = downloadedAreaViewModel.getMaxZoom();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (downloadedAreaViewModel != null) {
                    androidxDatabindingViewDataBindingSafeUnboxDownloadedAreaViewModelProgress = downloadedAreaViewModel.getProgress();
                }
                    // Example: progress 42 sets the bar to 42 and the text to "42%".
                    viewModelDeterminePermissionDownloadedAreaViewModelProgress1 = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxDownloadedAreaViewModelProgress) + "%";
            }
        }
        // The cancel icon, progress bar and progress text share one computed visibility, so they
        // always appear and disappear together.
        if ((dirtyFlags & 0x421L) != 0) {

            this.imgCancel.setVisibility(viewModelDeterminePermission1Visibility);
            this.imgResume.setVisibility(viewModelDeterminePermission2Visibility);
            this.progressBar.setVisibility(viewModelDeterminePermission1Visibility);
            this.txtProgress.setVisibility(viewModelDeterminePermission1Visibility);
        }
        // Attached only on full invalidation; they stay valid afterwards because each callback
        // looks up the current model and listener when clicked.
        if ((dirtyFlags & 0x400L) != 0) {

            this.imgCancel.setOnClickListener(mcallback4);
            this.imgDelete.setOnClickListener(mcallback5);
            this.imgResume.setOnClickListener(mcallback2);
            this.mboundView0.setOnClickListener(mcallback3);
        }
        // Both map image views get the same value from getHeight, so their heights stay matched.
        if ((dirtyFlags & 0x405L) != 0) {

            com.evvinex.android.common.view_model.DownloadedAreaViewModel.setImageHeight(this.imgMapImage, androidxDatabindingViewDataBindingSafeUnboxHeightDownloadedAreaViewModel);
            com.evvinex.android.common.view_model.DownloadedAreaViewModel.setImageHeight(this.imgMapImageLayer, androidxDatabindingViewDataBindingSafeUnboxHeightDownloadedAreaViewModel);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            com.evvinex.android.common.view_model.DownloadedAreaViewModel.loadImage(this.imgMapImage, downloadedAreaViewModelGetMapImage);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxDownloadedAreaViewModelProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProgress, viewModelDeterminePermissionDownloadedAreaViewModelProgress1);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            com.evvinex.android.common.view_model.DownloadedAreaViewModel.getLayer(this.txtLayer, downloadedAreaViewModelGetStyleUrl);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, downloadedAreaViewModelGetAreaName);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSize, areaSizeGetAreaSizeDownloadedAreaViewModel);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.evvinex.android.common.view_model.DownloadedAreaViewModel.getZoomText(this.txtZoomLevel, androidxDatabindingViewDataBindingSafeUnboxDownloadedAreaViewModelZoom);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // downloadedAreaViewModel != null
        boolean downloadedAreaViewModelJavaLangObjectNull = false;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // downloadedAreaViewModel
        com.evvinex.android.common.view_model.DownloadedAreaViewModel downloadedAreaViewModel = mDownloadedAreaViewModel;
        // clickListener.onView(v, downloadedAreaViewModel.getOfflineMap())
        boolean clickListenerOnViewV = false;
        // clickListener.onDelete(v, downloadedAreaViewModel.getOfflineMap())
        boolean clickListenerOnDeleteV = false;
        // clickListener.onCancel(v, downloadedAreaViewModel.getOfflineMap())
        boolean clickListenerOnCancelV = false;
        // clickListener
        com.evvinex.android.ui.listeners.OfflineDownloadMapClickListener clickListener = mClickListener;
        // clickListener.onResume(v, downloadedAreaViewModel.getOfflineMap())
        boolean clickListenerOnResumeV = false;


        // A click reaches the listener only when both the listener and the model are non-null;
        // otherwise it is dropped without effect. Source id 1 comes from the root card, 2 from
        // imgCancel, 3 from imgDelete and 4 from imgResume.
        switch(sourceId) {
            case 1: {
                // clickListener.onView(v, downloadedAreaViewModel.getOfflineMap())
                // downloadedAreaViewModel != null
                downloadedAreaViewModelJavaLangObjectNull = (downloadedAreaViewModel) != (null);
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                clickListenerOnViewV = (clickListenerJavaLangObjectNull) && (downloadedAreaViewModelJavaLangObjectNull);
                if(clickListenerOnViewV) {
                    // getOfflineMap is read at click time, so the listener receives the map of the
                    // model bound when the click happens, not when the click handler was attached.
                    clickListener.onView(callbackArg_0, downloadedAreaViewModel.getOfflineMap());
                }
                break;
            }
            case 2: {
                // clickListener.onCancel(v, downloadedAreaViewModel.getOfflineMap())
                // downloadedAreaViewModel != null
                downloadedAreaViewModelJavaLangObjectNull = (downloadedAreaViewModel) != (null);
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                clickListenerOnCancelV = (clickListenerJavaLangObjectNull) && (downloadedAreaViewModelJavaLangObjectNull);
                if(clickListenerOnCancelV) {
                    clickListener.onCancel(callbackArg_0, downloadedAreaViewModel.getOfflineMap());
                }
                break;
            }
            case 3: {
                // clickListener.onDelete(v, downloadedAreaViewModel.getOfflineMap())
                // downloadedAreaViewModel != null
                downloadedAreaViewModelJavaLangObjectNull = (downloadedAreaViewModel) != (null);
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                clickListenerOnDeleteV = (clickListenerJavaLangObjectNull) && (downloadedAreaViewModelJavaLangObjectNull);
                if(clickListenerOnDeleteV) {
                    clickListener.onDelete(callbackArg_0, downloadedAreaViewModel.getOfflineMap());
                }
                break;
            }
            case 4: {
                // clickListener.onResume(v, downloadedAreaViewModel.getOfflineMap())
                // downloadedAreaViewModel != null
                downloadedAreaViewModelJavaLangObjectNull = (downloadedAreaViewModel) != (null);
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                clickListenerOnResumeV = (clickListenerJavaLangObjectNull) && (downloadedAreaViewModelJavaLangObjectNull);
                if(clickListenerOnResumeV) {
                    clickListener.onResume(callbackArg_0, downloadedAreaViewModel.getOfflineMap());
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L view model, 0x2L click listener, 0x4L to 0x200L view model properties, 0x400L all bindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
