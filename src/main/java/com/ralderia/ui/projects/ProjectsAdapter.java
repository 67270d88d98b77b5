/*
 * Lays out the project list as one info message row followed by one row per project, and leaves
 * the rows the LoadMoreAdapter base adds to the base class. setProjects stores the list and
 * redraws every row; getItemCount, getItemViewType and onBindViewHolder all follow the rule that
 * position 0 is the message and position p is project p − 1. ProjectHolder turns a project into a
 * title, an optional speaker line, a box-type summary and sync and shared icons, and passes taps
 * on the row content to the ProjectClickListener.
 */
package com.ralderia.ui.projects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.LoadMoreAdapter;
import app.model2.SpeakerProject;

import com.ralderia.app.R;
import com.ralderia.classes.StyledText;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.UnitFormatter;

import java.util.List;

public class ProjectsAdapter extends LoadMoreAdapter {
    static class ProjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Content)
        View rContent;
        @BindView(R.id.Sync)
        ImageView rSync;
        @BindView(R.id.SyncError)
        ImageView rErrorSync;
        @BindView(R.id.Shared)
        ImageView shared;
        @BindView(R.id.Title)
        TextView rTitle;
        @BindView(R.id.SpeakerName)
        TextView rSpeakerName;
        @BindView(R.id.Parameters)
        TextView rParameters;
        ProjectClickListener listener = null;

        public ProjectHolder(View v, ProjectClickListener listener) {
            super(v);
            ButterKnife.bind(this, v);
            this.listener = listener;
        }

        private void onContentClick(SpeakerProject p, View v) {
            listener.onProjectSelected(p);
        }

        /**
         * Sets every view on each call, because RecyclerView reuses holders: both sync icons are
         * hidden before the sync switch, and the click listener is replaced so it refers to the
         * project now shown.
         */
        public void bind(SpeakerProject p, UnitFormatter unitFormatter) {
            Context ctx = itemView.getContext();

            rTitle.setText(p.getName());
            // A speaker id of zero hides the speaker line; any other id shows the manufacturer
            // name and the speaker name joined by a space.
            if (p.getSpeakerId() == 0) {
                rSpeakerName.setVisibility(View.GONE);
            } else {
                rSpeakerName.setVisibility(View.VISIBLE);
                rSpeakerName.setText(TextHelper.formatUs("%s %s", p.getSpeakerManufName(), p.getSpeakerName()));
            }
            String description = "";
            String box = "";
            // The label and figures depend on the box type: closed shows one volume, vented adds
            // fb, and the two band-pass types and passive add further volumes, frequencies or a
            // three-decimal value. Each volume goes through formatCubicFeet and then
            // formatLitersWp, and each frequency through formatOneDecimal and then formatHzWp.
            switch (p.getBoxType()) {
                case closed:
                    box = TextHelper.formatUs("%s:", ctx.getString(R.string.closed));
                    description = TextHelper.formatUs("%s %s", box, unitFormatter.formatLitersWp(unitFormatter.formatCubicFeet(p.getVbClose())));
                    break;
                case vented:
                    box = TextHelper.formatUs("%s:", ctx.getString(R.string.vented));
                    description = TextHelper.formatUs("%s %s, %s", box,
                            unitFormatter.formatLitersWp(unitFormatter.formatCubicFeet(p.getVbVent())),
                            unitFormatter.formatHzWp(unitFormatter.formatOneDecimal(p.getFb())));
                    break;
                case BP4:
                    box = TextHelper.formatUs("%s:", ctx.getString(R.string.band_pass4));
                    description = TextHelper.formatUs("%s %s, %s, %s", box,
                            unitFormatter.formatLitersWp(unitFormatter.formatCubicFeet(p.getVbVent())),
                            unitFormatter.formatHzWp(unitFormatter.formatOneDecimal(p.getFb())),
                            unitFormatter.formatLitersWp(unitFormatter.formatCubicFeet(p.getVbClose())));
                    break;
                case BP6:
                    box = TextHelper.formatUs("%s:", ctx.getString(R.string.band_pass6));
                    description = TextHelper.formatUs("%s %s, %s, %s, %s", box,
                            unitFormatter.formatLitersWp(unitFormatter.formatCubicFeet(p.getVbVent())),
                            unitFormatter.formatHzWp(unitFormatter.formatOneDecimal(p.getFb())),
                            unitFormatter.formatLitersWp(unitFormatter.formatCubicFeet(p.getVbClose())),
                            unitFormatter.formatHzWp(unitFormatter.formatOneDecimal(p.getFb1())));
                    break;
                case passive:
                    box = TextHelper.formatUs("%s:", ctx.getString(R.string.passRad));
                    description = TextHelper.formatUs("%s %s, %s, %s, %s", box,
                            unitFormatter.formatLitersWp(unitFormatter.formatCubicFeet(p.getVbVent())),
                            unitFormatter.formatHzWp(unitFormatter.formatOneDecimal((float) p.getFp())),
                            unitFormatter.formatLitersWp(unitFormatter.formatCubicFeet((float) p.getVap())),
                            unitFormatter.formatThreeDecimals((float) p.getQmp()));
                    break;
            }
            // setBold is given the box label, which is the leading part of the description.
            StyledText text = new StyledText(description);
            text.setBold(box);
            rParameters.setText(text);

            rSync.setVisibility(View.GONE);
            rErrorSync.setVisibility(View.GONE);
            switch (p.getSyncState()) {
                case Sync:
                    // One full counter-clockwise turn about the icon's centre every 1200 ms,
                    // restarting without end while the project syncs; Error and ErrorConflict both
                    // show the static error icon instead, and any other state shows neither.
                    RotateAnimation anim = new RotateAnimation(0.0f, -360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                            0.5f);
                    anim.setDuration(1200);
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setRepeatMode(Animation.RESTART);
                    rSync.setVisibility(View.VISIBLE);
                    rSync.startAnimation(anim);
                    break;
                case Error:
                case ErrorConflict:
                    rErrorSync.setVisibility(View.VISIBLE);
                    break;
            }
            shared.setVisibility(p.getShared() ? View.VISIBLE : View.GONE);

            rContent.setOnClickListener(v -> onContentClick(p, v));
        }
    }

    static class MessageInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Message)
        TextView message;

        public MessageInfoHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void showMessage(int messageId) {
            message.setText(messageId);
        }
    }

    public interface ProjectClickListener {
        void onProjectSelected(SpeakerProject p);
    }

    /**
     * Content row types; any other type falls through to the base adapter in onCreateViewHolder,
     * so these values must differ from the types the base class returns.
     */
    private static final int TYPE_MESSAGE = 2;
    private static final int TYPE_PROJECT = 1;

    /**
     * Null until setProjects is first called; while null, the item count is the base count alone
     * and no message row is shown.
     */
    private List<SpeakerProject> projects = null;
    private UnitFormatter unitFormatter = null;
    private ProjectClickListener clickListener = null;

    public ProjectsAdapter(UnitFormatter unitFormatter, ProjectClickListener clickListener) {
        super(R.layout.cell_preloader);
        this.unitFormatter = unitFormatter;
        this.clickListener = clickListener;
    }

    public void setProjects(List<SpeakerProject> projects) {
        this.projects = projects;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // Adds one message row plus one row per project. Example: with three projects and a base
        // count of 1, the adapter reports 5 items.
        return projects != null ? itemCount + 1 + projects.size() : itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Content rows: the first one is the info message, the rest are projects.
        if (type == 0) {
            return position == 0 ? TYPE_MESSAGE : TYPE_PROJECT;
        }
        // Non-zero types from the base are returned unchanged, so its extra rows keep their own
        // layout.
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 1 binds projects.get(0), because position 0 holds the message row; holders of
        // any other class are not bound here.
        if (holder instanceof ProjectHolder) {
            ((ProjectHolder) holder).bind(projects.get(position - 1), unitFormatter);
        } else if (holder instanceof MessageInfoHolder) {
            ((MessageInfoHolder) holder).showMessage(R.string.projects_att);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each content type inflates its own cell layout without attaching it to the parent,
        // leaving that to RecyclerView.
        switch (viewType) {
            case TYPE_MESSAGE:
                return new MessageInfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_message_info, parent, false));
            case TYPE_PROJECT:
                return new ProjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_project, parent, false), clickListener);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}
