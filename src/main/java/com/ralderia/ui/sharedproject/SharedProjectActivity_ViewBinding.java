/*
 * Binds the views of a SharedProjectActivity layout to the activity's fields and connects four
 * clickable views to its IncrRate, DecrRate, Load and Graphs methods. The constructor does every
 * lookup against the given source view. It also keeps each clickable view in a field of this
 * binder so that unbind can later detach that view's listener. unbind may run at most once: it
 * clears every bound field on the activity, drops the listeners and forgets the target, and a
 * second call throws.
 */
package com.ralderia.ui.sharedproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralderia.app.R;
import com.ralderia.classes.views.PlainItemView;

public class SharedProjectActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private SharedProjectActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view object that received
     * it.
     */
    private View incrButton;
    private View decrButton;
    private View loadButton;
    private View graphsButton;

    /**
     * Every lookup is required: a missing id makes Utils throw, and the quoted description names
     * the field or method in that error, so the constructor either binds everything or fails. The
     * target's fields must be assignable from this class, which requires them to be visible from
     * this package.
     */
    public SharedProjectActivity_ViewBinding(SharedProjectActivity target, View source) {
        this.target = target;

        // Content, Buttons and Preloader are bound as plain View with no cast, so any view type in
        // the layout is accepted for them.
        target.content = Utils.findRequiredView(source, R.id.Content, "field 'content'");
        target.buttons = Utils.findRequiredView(source, R.id.Buttons, "field 'buttons'");
        target.preloader = Utils.findRequiredView(source, R.id.Preloader, "field 'preloader'");
        // The typed lookups cast the found view, so a view of another class in the layout fails
        // here rather than later in the activity.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.Avatar, "field 'avatar'", ImageView.class);
        target.avatarText = Utils.findRequiredViewAsType(source, R.id.AvatarText, "field 'avatarText'", TextView.class);
        target.userRating = Utils.findRequiredViewAsType(source, R.id.UserRating, "field 'userRating'", TextView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.NickName, "field 'nickName'", TextView.class);
        target.descr = Utils.findRequiredViewAsType(source, R.id.Descr, "field 'descr'", TextView.class);
        target.projectRating = Utils.findRequiredViewAsType(source, R.id.ProjectRating, "field 'projectRating'", TextView.class);
        // The rows from here on are PlainItemView items, and each field takes the view with the
        // matching id.
        target.system = Utils.findRequiredViewAsType(source, R.id.System, "field 'system'", PlainItemView.class);
        target.spkNumber = Utils.findRequiredViewAsType(source, R.id.SpkNumber, "field 'spkNumber'", PlainItemView.class);
        target.encType = Utils.findRequiredViewAsType(source, R.id.EncType, "field 'encType'", PlainItemView.class);
        target.ql = Utils.findRequiredViewAsType(source, R.id.QL, "field 'ql'", PlainItemView.class);
        target.vb0 = Utils.findRequiredViewAsType(source, R.id.VB0, "field 'vb0'", PlainItemView.class);
        target.fb0 = Utils.findRequiredViewAsType(source, R.id.FB0, "field 'fb0'", PlainItemView.class);
        target.qtc = Utils.findRequiredViewAsType(source, R.id.QTC, "field 'qtc'", PlainItemView.class);
        target.vb1 = Utils.findRequiredViewAsType(source, R.id.VB1, "field 'vb1'", PlainItemView.class);
        target.fb1 = Utils.findRequiredViewAsType(source, R.id.FB1, "field 'fb1'", PlainItemView.class);
        target.f30 = Utils.findRequiredViewAsType(source, R.id.F30, "field 'f30'", PlainItemView.class);
        target.f31 = Utils.findRequiredViewAsType(source, R.id.F31, "field 'f31'", PlainItemView.class);
        target.bandwidth = Utils.findRequiredViewAsType(source, R.id.Bandwidth, "field 'bandwidth'", PlainItemView.class);
        // Bound as plain View, unlike the PlainItemView rows around it; PortBlock1 and
        // PassiveBlock below are handled the same way.
        target.portBlock0 = Utils.findRequiredView(source, R.id.PortBlock0, "field 'portBlock0'");
        target.portType0 = Utils.findRequiredViewAsType(source, R.id.PortType0, "field 'portType0'", PlainItemView.class);
        target.portNumber0 = Utils.findRequiredViewAsType(source, R.id.PortNumber0, "field 'portNumber0'", PlainItemView.class);
        target.portSq0 = Utils.findRequiredViewAsType(source, R.id.PortSq0, "field 'portSq0'", PlainItemView.class);
        target.portMat0 = Utils.findRequiredViewAsType(source, R.id.PortMat0, "field 'portMat0'", PlainItemView.class);
        target.portLength0 = Utils.findRequiredViewAsType(source, R.id.PortLength0, "field 'portLength0'", PlainItemView.class);
        target.portBlock1 = Utils.findRequiredView(source, R.id.PortBlock1, "field 'portBlock1'");
        target.portType1 = Utils.findRequiredViewAsType(source, R.id.PortType1, "field 'portType1'", PlainItemView.class);
        target.portNumber1 = Utils.findRequiredViewAsType(source, R.id.PortNumber1, "field 'portNumber1'", PlainItemView.class);
        target.portMat1 = Utils.findRequiredViewAsType(source, R.id.PortMat1, "field 'portMat1'", PlainItemView.class);
        target.portSq1 = Utils.findRequiredViewAsType(source, R.id.PortSq1, "field 'portSq1'", PlainItemView.class);
        target.portLength1 = Utils.findRequiredViewAsType(source, R.id.PortLength1, "field 'portLength1'", PlainItemView.class);
        target.passiveBlock = Utils.findRequiredView(source, R.id.PassiveBlock, "field 'passiveBlock'");
        // Four fields from here take ids whose names differ from the field names (FS to fp, VAS to
        // vap, QMS to qmp, SD to pd), so renaming either side must keep these pairs.
        target.fp = Utils.findRequiredViewAsType(source, R.id.FS, "field 'fp'", PlainItemView.class);
        target.vap = Utils.findRequiredViewAsType(source, R.id.VAS, "field 'vap'", PlainItemView.class);
        target.qmp = Utils.findRequiredViewAsType(source, R.id.QMS, "field 'qmp'", PlainItemView.class);
        target.pd = Utils.findRequiredViewAsType(source, R.id.SD, "field 'pd'", PlainItemView.class);
        target.shape = Utils.findRequiredViewAsType(source, R.id.Shape, "field 'shape'", PlainItemView.class);
        target.matWidth = Utils.findRequiredViewAsType(source, R.id.MatWidth, "field 'matWidth'", PlainItemView.class);
        target.width = Utils.findRequiredViewAsType(source, R.id.Width, "field 'width'", PlainItemView.class);
        target.height = Utils.findRequiredViewAsType(source, R.id.Height, "field 'height'", PlainItemView.class);
        target.length = Utils.findRequiredViewAsType(source, R.id.Length, "field 'length'", PlainItemView.class);
        target.dw0 = Utils.findRequiredViewAsType(source, R.id.DW0, "field 'dw0'", PlainItemView.class);
        target.dw1 = Utils.findRequiredViewAsType(source, R.id.DW1, "field 'dw1'", PlainItemView.class);
        // One local is reused for the four click targets, and each is copied to its own field
        // before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.IncrRate, "method 'IncrRate'");
        incrButton = view;
        // The listener calls the activity method by name with no argument; as a
        // DebouncingOnClickListener it drops further clicks until the main thread has run the
        // re-enable step it posts, so a quick double tap triggers the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.IncrRate();
            }
        });
        view = Utils.findRequiredView(source, R.id.DecrRate, "method 'DecrRate'");
        decrButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.DecrRate();
            }
        });
        view = Utils.findRequiredView(source, R.id.Load, "method 'Load'");
        loadButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Load();
            }
        });
        view = Utils.findRequiredView(source, R.id.Graphs, "method 'Graphs'");
        graphsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Graphs();
            }
        });
    }

    /**
     * Reverses the constructor: it reads and clears the target first, so the check below makes a
     * second call fail fast instead of touching an activity that is already unbound.
     */
    @Override
    public void unbind() {
        SharedProjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field lets the activity drop its references to the layout; activity
        // code that runs after this sees null fields.
        target.content = null;
        target.buttons = null;
        target.preloader = null;
        target.avatar = null;
        target.avatarText = null;
        target.userRating = null;
        target.nickName = null;
        target.descr = null;
        target.projectRating = null;
        target.system = null;
        target.spkNumber = null;
        target.encType = null;
        target.ql = null;
        target.vb0 = null;
        target.fb0 = null;
        target.qtc = null;
        target.vb1 = null;
        target.fb1 = null;
        target.f30 = null;
        target.f31 = null;
        target.bandwidth = null;
        target.portBlock0 = null;
        target.portType0 = null;
        target.portNumber0 = null;
        target.portSq0 = null;
        target.portMat0 = null;
        target.portLength0 = null;
        target.portBlock1 = null;
        target.portType1 = null;
        target.portNumber1 = null;
        target.portMat1 = null;
        target.portSq1 = null;
        target.portLength1 = null;
        target.passiveBlock = null;
        target.fp = null;
        target.vap = null;
        target.qmp = null;
        target.pd = null;
        target.shape = null;
        target.matWidth = null;
        target.width = null;
        target.height = null;
        target.length = null;
        target.dw0 = null;
        target.dw1 = null;

        // The stored views are the only handle to the listeners here; removing the listeners
        // leaves the views with no reference back to the activity through them.
        incrButton.setOnClickListener(null);
        incrButton = null;
        decrButton.setOnClickListener(null);
        decrButton = null;
        loadButton.setOnClickListener(null);
        loadButton = null;
        graphsButton.setOnClickListener(null);
        graphsButton = null;
    }
}
