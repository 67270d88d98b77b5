/*
 * Connects a Box3DViewModel to this layout: five Boolean LiveData values from the model set the
 * alpha of three flag buttons and the visibility of three panels, the modified icon and an
 * attention view, while six listeners send taps back to model methods. setAttentionModel, a
 * LiveData change or invalidateAll ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * mask overlaps them. Every click handler drops the event while the model is null.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.VisibilityConverter;

import com.ralderia.app.R;
import com.ralderia.app.bindings.AttentionListener;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.box3d.AttentionView;
import com.ralderia.ui.box3d.Box3DViewModel;

public class Box3dBinding2 extends Box3dViewBinding implements ViewClickListener.ViewClickHandler,
        AttentionListener.AttentionHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    // Bits 0x1-0x10: observed LiveData fields, 0x20: model, 0x40: listeners
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;
    private final LinearLayout topPanel;
    private final LinearLayout bottomPanel;
    private final AttentionView attentionView;
    private final LinearLayout controlsPanel;

    /**
     * Each listener carries the number its handler switches on: 4, 5 and 6 reach onViewClickIndex
     * for the S1, X and Y flag buttons, and 1, 2 and 3 reach onAttentionIndex for the error,
     * message and main attention views.
     */
    private final android.view.View.OnClickListener clickListener5;
    private final AttentionView.OnButtonClickListener buttonListener3;
    private final AttentionView.OnButtonClickListener buttonListener2;
    private final android.view.View.OnClickListener clickListener6;
    private final android.view.View.OnClickListener clickListener4;
    private final AttentionView.OnButtonClickListener buttonListener1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.renderView, 11);
        viewsWithIds.put(R.id.zoomIn, 12);
        viewsWithIds.put(R.id.zoomOut, 13);
        viewsWithIds.put(R.id.box3dBtn, 14);
        viewsWithIds.put(R.id.addItemBtn, 15);
        viewsWithIds.put(R.id.viewBtn, 16);
        viewsWithIds.put(R.id.settingsBtn, 17);
        viewsWithIds.put(R.id.ContentFragment, 18);
        viewsWithIds.put(R.id.backButton, 19);
    }

    public Box3dBinding2(DataBindingComponent bindingComponent, View root) {
        // There are 20 slots: indices 0-10 are found by binding tags and 11-19 come from the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    /**
     * The 5 passed to super matches the five local field ids 0-4 under which executeBindings
     * registers LiveData.
     */
    private Box3dBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5,
                (FrameLayout) bindings[18],
                (ImageView) bindings[15],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[14],
                (ImageView) bindings[5],
                (AttentionView) bindings[3],
                (AttentionView) bindings[2],
                (ImageView) bindings[7],
                (FrameLayout) bindings[11],
                (ImageView) bindings[17],
                (ImageView) bindings[16],
                (ImageView) bindings[12],
                (ImageView) bindings[13], (ImageView) bindings[19]);

        // -1 marks every bit until invalidateAll at the end of the constructor replaces it with
        // 0x40.
        dirtyFlags = -1L;
        flagXButton.setTag(null);
        flagYButton.setTag(null);
        modifiedIcon.setTag(null);
        messageAttention.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        topPanel = (LinearLayout) bindings[1];
        topPanel.setTag(null);

        bottomPanel = (LinearLayout) bindings[10];
        bottomPanel.setTag(null);

        attentionView = (AttentionView) bindings[4];
        attentionView.setTag(null);

        controlsPanel = (LinearLayout) bindings[6];
        controlsPanel.setTag(null);

        errorAttention.setTag(null);
        flagS1Button.setTag(null);

        setRootTag(root);

        // The listeners must exist before invalidateAll runs, because the first executeBindings
        // sees bit 0x40 and attaches them.
        clickListener5 = new ViewClickListener(this, 5);
        buttonListener3 = new AttentionListener(this, 3);
        buttonListener2 = new AttentionListener(this, 2);
        clickListener6 = new ViewClickListener(this, 6);
        clickListener4 = new ViewClickListener(this, 4);
        buttonListener1 = new AttentionListener(this, 1);

        invalidateAll();
    }

    /**
     * Local id 0 holds the flag X LiveData; only field id 0 is accepted and it sets bit 0x1, while
     * other ids return false and schedule no rebind. The next four do the same for ids 1-4:
     * attention visibility 0x2, flag Y 0x4, panel visibility 0x8, flag S1 0x10.
     */
    private boolean onChangeModel0(androidx.lifecycle.MutableLiveData<Boolean> observer, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x1L; }
        return true;
    }
    private boolean onChangeModel1(androidx.lifecycle.MutableLiveData<Boolean> observer, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x2L; }
        return true;
    }
    private boolean onChangeModel2(androidx.lifecycle.MutableLiveData<Boolean> observer, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x4L; }
        return true;
    }
    private boolean onChangeModel3(androidx.lifecycle.MutableLiveData<Boolean> observer, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x8L; }
        return true;
    }
    private boolean onChangeModel4(androidx.lifecycle.MutableLiveData<Boolean> observer, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x10L; }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observerObj, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so it picks the handler and
        // bit; a true return lets the base class request a rebind, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0: return onChangeModel0((androidx.lifecycle.MutableLiveData<Boolean>) observerObj, fieldId);
            case 1: return onChangeModel1((androidx.lifecycle.MutableLiveData<Boolean>) observerObj, fieldId);
            case 2: return onChangeModel2((androidx.lifecycle.MutableLiveData<Boolean>) observerObj, fieldId);
            case 3: return onChangeModel3((androidx.lifecycle.MutableLiveData<Boolean>) observerObj, fieldId);
            case 4: return onChangeModel4((androidx.lifecycle.MutableLiveData<Boolean>) observerObj, fieldId);
            default: return false;
        }
    }

    @Override
    public void setAttentionModel(Box3DViewModel attentionModel) {
        // Bit 0x20 lies in all five LiveData masks, so a new model, null included, re-reads and
        // re-registers every LiveData but leaves the listeners alone; with null, every Boolean
        // reads false.
        this.model = attentionModel;
        synchronized (this) { dirtyFlags |= 0x20L; }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onAttentionIndex(int index) {
        Box3DViewModel m = this.model;
        switch (index) {
            case 1:
                if (m != null) m.onSecondaryAttentionClick();
                break;
            case 2:
                if (m != null) m.onPrimaryAttentionClick();
                break;
            case 3:
                if (m != null) m.onAttentionClick();
                break;
        }
    }

    @Override
    public final void onViewClickIndex(int index, View view) {
        Box3DViewModel m = this.model;
        switch (index) {
            case 4:
                if (m != null) m.onFlagS1Click();
                break;
            case 5:
                if (m != null) m.onFlagXClick();
                break;
            case 6:
                if (m != null) m.onFlagYClick();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // These defaults never reach a view: each value is computed and applied under the same
        // mask, so a value that was not computed is not applied.
        float xAlpha = 0.0f;
        int attentionViewVis = 0;
        float yAlpha = 0.0f;
        int fabVis = 0;
        float s1Alpha = 0.0f;

        // Copy and clear under the lock so a change that lands during this pass sets its bit again
        // and triggers another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Box3DViewModel m = this.model;

        // 127 is 0x7F, the union of all seven dirty bits, so nothing is read when no relevant bit
        // is set.
        if ((flags & 127L) != 0) {

            // 97 is 0x40 | 0x20 | 0x1 (listeners, model, flag X). A change to the flag X LiveData
            // alone sets 0x1, so only this block and the flag X alpha update below run.
            if ((flags & 97L) != 0) {
                LiveData<Boolean> xFlagState = m != null ? m.getFlagXEnabled() : null;
                // Registering on every pass keeps local id 0 tied to the current model's LiveData;
                // with no model, null is passed and the old observer is dropped.
                updateLiveDataRegistration(0, xFlagState);
                // safeUnbox turns a null value into false, so a missing model or an unset LiveData
                // gives alpha 0.1.
                boolean xFlag = ViewDataBinding.safeUnbox(
                        xFlagState != null ? xFlagState.getValue() : null);
                if ((flags & 97L) != 0) {
                    flags |= xFlag ? 0x1000L : 0x800L;
                }
                xAlpha = xFlag ? 1.0F : 0.1F;
            }

            // 98 is 0x40 | 0x20 | 0x2, attention visibility.
            if ((flags & 98L) != 0) {
                LiveData<Boolean> av = m != null ? m.getAttentionVisible() : null;
                updateLiveDataRegistration(1, av);
                attentionViewVis = VisibilityConverter.toVisibility(
                        ViewDataBinding.safeUnbox(
                                av != null ? av.getValue() : null));
            }

            // 100 is 0x40 | 0x20 | 0x4, flag Y.
            if ((flags & 100L) != 0) {
                LiveData<Boolean> yFlagState = m != null ? m.getFlagYEnabled() : null;
                updateLiveDataRegistration(2, yFlagState);
                boolean yFlag = ViewDataBinding.safeUnbox(
                        yFlagState != null ? yFlagState.getValue() : null);
                if ((flags & 100L) != 0) {
                    flags |= yFlag ? 0x100L : 0x80L;
                }
                yAlpha = yFlag ? 1.0F : 0.1F;
            }

            // 104 is 0x40 | 0x20 | 0x8; this single value drives four views below.
            if ((flags & 104L) != 0) {
                LiveData<Boolean> fabv = m != null ? m.getPanelsVisible() : null;
                updateLiveDataRegistration(3, fabv);
                fabVis = VisibilityConverter.toVisibility(
                        ViewDataBinding.safeUnbox(
                                fabv != null ? fabv.getValue() : null));
            }

            // 112 is 0x40 | 0x20 | 0x10, flag S1.
            if ((flags & 112L) != 0) {
                LiveData<Boolean> s1Flag = m != null ? m.getFlagS1Enabled() : null;
                updateLiveDataRegistration(4, s1Flag);
                boolean s1 = ViewDataBinding.safeUnbox(
                        s1Flag != null ? s1Flag.getValue() : null);
                if ((flags & 112L) != 0) {
                    flags |= s1 ? 0x400L : 0x200L;
                }
                s1Alpha = s1 ? 1.0F : 0.1F;
            }
        }

        if ((flags & 97L) != 0) {
            // View.setAlpha exists only from API level 11, so older platforms keep the button's
            // current alpha.
            if (getBuildSdkInt() >= 11) {
                flagXButton.setAlpha(xAlpha);
            }
        }
        // 64 is bit 0x40 alone, which only invalidateAll sets, so listeners are attached after a
        // full invalidation and not on model or LiveData changes.
        if ((flags & 64L) != 0) {
            flagXButton.setOnClickListener(clickListener5);
            flagYButton.setOnClickListener(clickListener6);
            messageAttention.setOnButtonClickListener(buttonListener2);
            attentionView.setOnButtonClickListener(buttonListener3);
            errorAttention.setOnButtonClickListener(buttonListener1);
            flagS1Button.setOnClickListener(clickListener4);
        }
        if ((flags & 100L) != 0) {
            if (getBuildSdkInt() >= 11) {
                flagYButton.setAlpha(yAlpha);
            }
        }
        if ((flags & 104L) != 0) {
            modifiedIcon.setVisibility(fabVis);
            topPanel.setVisibility(fabVis);
            bottomPanel.setVisibility(fabVis);
            controlsPanel.setVisibility(fabVis);
        }
        if ((flags & 98L) != 0) {
            attentionView.setVisibility(attentionViewVis);
        }
        if ((flags & 112L) != 0) {
            if (getBuildSdkInt() >= 11) {
                flagS1Button.setAlpha(s1Alpha);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
