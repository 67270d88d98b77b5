/*
 * Lists a goal's comments, or the replies under one comment when a Comment is passed in, loading
 * them in pages of 25 as the user scrolls to the end. onCreate reads the Goal and optional
 * Comment, builds a CommentsAdapter for that goal and parent comment id, and wires the toolbar
 * button to writeReply. Rows open sub-comment screens of this same class or the comment writer
 * with startActivityForResult. onActivityResult turns their "COMMENTS_CHAGED_KEY" result into two
 * flags: onResume uses one to reload the list, and setChangedResult uses the other to report back
 * when the user leaves.
 */
package com.ralderia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.PopupMenu;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ralderia.api.ApiError;
import com.ralderia.api.Comment;
import com.ralderia.api.Goal;
import com.ralderia.api.ListCallback;
import com.ralderia.api.ResultCallback;
import com.ralderia.api.Api;
import com.ralderia.classes.DateFormatter;
import com.ralderia.classes.Formatter;

import java.lang.ref.WeakReference;
import java.util.List;

public class GoalCommentsActivity extends BaseActivity {

    private ListView listView;
    private Goal goal;
    /**
     * Null on the top-level screen; on a sub-comment screen it is the comment whose replies are
     * listed.
     */
    private Comment comment = null;
    /**
     * Set when this screen or a screen opened from it wrote a comment; onResume consumes it by
     * reloading the adapter and resetting it.
     */
    private boolean commentsChanged = false;
    /**
     * Set only for comments written from this screen; it alone decides whether setChangedResult
     * reports anything to the caller.
     */
    private boolean commentWritten = false;
    private CommentsAdapter adapter;

    // Tells the calling screen that a comment was written here
    private void setChangedResult() {
        // With no comment written here no result is set, so the caller receives no data. Result
        // code 1 is sent, but onActivityResult below reads only the extra, never the code.
        if (commentWritten) {
            Intent intent = new Intent();
            intent.putExtra("COMMENTS_CHAGED_KEY", true);
            GoalCommentsActivity.this.setResult(1, intent);
        }
    }

    /**
     * Opens another GoalCommentsActivity for the given comment; request code 101 lets its result
     * mark this list as changed without counting as a write made here.
     */
    protected void openSubComments(Comment comment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("GOAL_KEY", goal);
        bundle.putSerializable("COMMENT_KEY", comment);
        Intent intent = new Intent(GoalCommentsActivity.this, GoalCommentsActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 101);
        trackEvent("Show-Sub-Comments");
    }

    /**
     * Request code 100 marks the result as a write from this screen. A null comment argument adds
     * no extra at all.
     */
    protected void writeReply(Comment parentComment, Comment toComment) {
        Bundle bundle = new Bundle();
        bundle.putLong("GOAL_ID_KEY", goal.getId());
        if (parentComment != null) {
            bundle.putSerializable("COMMENT_KEY", parentComment);
        }
        if (toComment != null) {
            bundle.putSerializable("TO_COMMENT_KEY", toComment);
        }
        Intent intent = new Intent(GoalCommentsActivity.this, WriteCommentActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
        trackEvent("Write-Comment");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data there is nothing to read; both request codes require the extra to be true
        // before any flag changes.
        if (data != null) {
            switch (requestCode) {
                // Example: a reply written from this screen sets both flags, so this list reloads
                // on resume and the caller learns of it when the user leaves.
                case 100: {
                    if (data.getBooleanExtra("COMMENTS_CHAGED_KEY", false)) {
                        commentsChanged = true;
                        commentWritten = true;
                    }
                    break;
                }
                // A write inside a sub-comment screen reloads this list but leaves commentWritten
                // false, so it is reported exactly one level up and no further.
                case 101: {
                    if (data.getBooleanExtra("COMMENTS_CHAGED_KEY", false)) {
                        commentsChanged = true;
                    }
                    break;
                }
                default:break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive it.
        setChangedResult();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_comments);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.comments);

        View customWindow = LayoutInflater.from(this).inflate(R.layout.view_act_comment_toolbar, null);

        getSupportActionBar().setCustomView(customWindow, new ActionBar.LayoutParams(Gravity.RIGHT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        goal = (Goal) getIntent().getSerializableExtra("GOAL_KEY");
        // Absent on the top-level screen, which leaves comment null.
        comment = (Comment) getIntent().getSerializableExtra("COMMENT_KEY");

        listView = (ListView) findViewById(R.id.ListView);
        ImageButton commentBtn = (ImageButton) findViewById(R.id.CommentBtn);

        // 0 is passed as the parent comment id when no comment was given.
        adapter = new CommentsAdapter(
                getBaseContext(),
                goal.getId(),
                comment == null ? 0 : comment.getId()
        );

        listView.setAdapter(adapter);

        // The listener holds the activity only weakly; writeReply gets this screen's comment as
        // its target, which is null on the top-level screen.
        WeakReference<GoalCommentsActivity> parent = new WeakReference<>(GoalCommentsActivity.this);
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (parent.get() != null) {
                    parent.get().writeReply(null, comment);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Sets the result before finishing, as onBackPressed does, so the up button and
                // back key report alike; control then falls into default, where the already true
                // result skips the superclass.
                setChangedResult();
                finish();
                result = true;
            }
            default: {
                if (!result) {
                    result = super.onOptionsItemSelected(item);
                }
                break;
            }
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (commentsChanged) {
            // Reloading refetches from offset 0 so a newly written comment appears; resetting the
            // flag stops later resumes from reloading again.
            adapter.reload();
            commentsChanged = false;
        } else {
            // Redraws the list so a visible preloader row requests a page discarded while paused.
            adapter.notifyDataSetChanged();
        }
    }

    protected class CommentsAdapter extends ArrayAdapter<Comment> {

        /**
         * Paging state: CanSearchCan allows the next request, CanSearchSearching marks one in
         * flight, and CanSearchNo follows a short page and removes the preloader row.
         */
        private LoadState.SearchState loadState;
        /**
         * Start of the next page to request; raised by 25 when a request is sent and lowered by 25
         * when that page is dropped.
         */
        private int offset;
        private long goalId;
        private long parentCommentId;

        public CommentsAdapter(@NonNull Context context, long goalId, long parentCommentId) {
            super(context, R.layout.cell_goal_comment);
            this.goalId = goalId;
            this.parentCommentId = parentCommentId;
            // With automatic notification off, clear and addAll do not redraw the list, so every
            // change below calls notifyDataSetChanged itself.
            setNotifyOnChange(false);
            // The first page is requested as soon as the adapter exists, before it is attached to
            // the ListView.
            reload();
        }

        protected void reload() {
            // Example: after three pages offset is 75; reload empties the rows, sets offset to 0
            // and the state to CanSearchCan, redraws, then asks for comments 0 to 24 again.
            clear();
            offset = 0;
            loadState = LoadState.SearchState.CanSearchCan;
            notifyDataSetChanged();
            loadNextPage();
        }

        protected void loadNextPage() {
            // A request goes out only when LoadState.cannotSearch is false for the current state,
            // and the state becomes CanSearchSearching first, so calls made before the page
            // arrives are checked against that state.
            if (!LoadState.cannotSearch(loadState)) {
                loadState = LoadState.SearchState.CanSearchSearching;
                final WeakReference<CommentsAdapter> parent = new WeakReference<>(this);
                Api.getInstance().loadComments(
                        goalId,
                        parentCommentId,
                        offset,
                        25,
                        new ListCallback<Comment>() {
                            @Override
                            public void onResult(List<Comment> response, ApiError error) {
                                if (error == null) {
                                    // A page that arrives after the adapter is gone, or while the
                                    // activity is not active, is discarded and requested again later.
                                    if (
                                            parent.get() != null
                                            && GoalCommentsActivity.this.isActive()
                                    ) {
                                        parent.get().addAll(response);
                                        // A full page means more comments may follow
                                        if (response.size() == 25) {
                                            parent.get().loadState = LoadState.SearchState.CanSearchCan;
                                        } else {
                                            // Example: a third page of 10 comments sets
                                            // CanSearchNo, so getCount drops the preloader row and
                                            // no more requests are made.
                                            parent.get().loadState = LoadState.SearchState.CanSearchNo;
                                        }
                                        parent.get().notifyDataSetChanged();
                                    } else if (parent.get() != null) {
                                        // Moving the offset back and allowing search again makes
                                        // the next draw of the preloader row ask for this same
                                        // page, not the one after it.
                                        parent.get().offset -= 25;
                                        parent.get().loadState = LoadState.SearchState.CanSearchCan;
                                    }
                                } else if (parent.get() != null) {
                                    // An API error is treated the same way: the page is asked for
                                    // again on the next draw of the preloader row, and no message
                                    // is shown.
                                    parent.get().offset -= 25;
                                    parent.get().loadState = LoadState.SearchState.CanSearchCan;
                                }
                            }
                        }
                );
                // The offset moves on once the request is issued. Example: the first call sends
                // offset 0 and leaves 25, so a full first page lets the preloader row ask for
                // offset 25.
                offset += 25;
            }
        }

        @Override
        public int getCount() {
            // Every state except CanSearchNo adds one row after the loaded comments for the
            // preloader. Example: 25 comments with CanSearchCan give 26 rows, the last at position
            // 25.
            return loadState == LoadState.SearchState.CanSearchNo ? super.getCount() : super.getCount() + 1;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {

            View result = convertView;

            // Position equal to the loaded count can only be the extra row added by getCount.
            if (position == super.getCount()) {

                // A single view type is reported, so the list may hand over a comment cell here or
                // a preloader cell below; each is reused only if it is the right kind of cell.
                if (result == null || result.findViewById(R.id.cell_preloader) == null) {
                    result = LayoutInflater.from(getContext()).inflate(R.layout.cell_preloader, parent, false);
                }
                // Drawing the preloader row is what fetches the next page, so pages load as the
                // user scrolls to the end.
                loadNextPage();

            } else {

                if (result == null || result.findViewById(R.id.cell_goal_comment) == null) {
                    result = LayoutInflater.from(getContext()).inflate(R.layout.cell_goal_comment, parent, false);
                }

                TextView userInfo = (TextView) result.findViewById(R.id.UserInfo);
                TextView text = (TextView) result.findViewById(R.id.Text);
                ImageButton commentsBtn = (ImageButton) result.findViewById(R.id.CommentsBtn);
                TextView commentsCount = (TextView) result.findViewById(R.id.CommentsCount);
                ImageButton upBtn = (ImageButton) result.findViewById(R.id.UpBtn);
                TextView upCount = (TextView) result.findViewById(R.id.UpCount);
                ImageButton downBtn = (ImageButton) result.findViewById(R.id.DownBtn);
                TextView downCount = (TextView) result.findViewById(R.id.DownCount);
                View btnsView = result.findViewById(R.id.BtnsView);

                // The position is below the loaded count here, so getItem returns a loaded
                // comment.
                final Comment currentComment = this.getItem(position);
                final WeakReference<CommentsAdapter> currentParent = new WeakReference<>(this);
                // The row's listeners reach the adapter and activity only through weak references,
                // so a pending vote or menu does not keep them alive.
                final WeakReference<GoalCommentsActivity> parentActivity = new WeakReference<>(GoalCommentsActivity.this);

                {
                    // The name is black and the bracketed date gray; the split is the first place
                    // countStr occurs. Example: a 4-character name placed first gives startGray 4,
                    // so characters 0 to 3 are black and the rest gray.
                    String countStr = Formatter.format("(%s)", new Object[]{DateFormatter.formatDate(currentComment.getDate())});
                    String fullStr = Formatter.format("%s%s", new Object[]{currentComment.getUserName(), countStr});
                    Spannable spannable = new SpannableString(fullStr);
                    int startGray = fullStr.indexOf(countStr);
                    spannable.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_text)),
                            0,
                            startGray,
                            0
                    );
                    spannable.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sbl_gray)),
                            startGray,
                            fullStr.length(),
                            0
                    );
                    userInfo.setText(spannable);
                }
                // A deleted comment shows fixed text and hides the reply and vote buttons.
                if (currentComment.isDeleted()) {
                    text.setText(getContext().getString(R.string.comment_deleted));
                    btnsView.setVisibility(View.GONE);
                } else {
                    text.setText(currentComment.getText());
                    btnsView.setVisibility(View.VISIBLE);
                }

                commentsBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (parentActivity.get() != null) {
                            // A comment with replies offers a menu to show them or to reply; one
                            // without replies goes straight to writing a reply.
                            if (currentComment.getRepliesCount() != 0) {
                                PopupMenu popupMenu = new PopupMenu(parentActivity.get(), view);
                                popupMenu.getMenuInflater().inflate(R.menu.comment_menu, popupMenu.getMenu());
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem menuItem) {
                                        // Checked again on selection, since the activity may have
                                        // stopped being active while the menu was open.
                                        if (parentActivity.get() != null && parentActivity.get().isActive()) {
                                            switch (menuItem.getItemId()) {
                                                case R.id.ShowAll: {
                                                    parentActivity.get().openSubComments(currentComment);
                                                    break;
                                                }
                                                case R.id.Reply: {
                                                    parentActivity.get().writeReply(null, currentComment);
                                                    break;
                                                }
                                                default: {
                                                    break;
                                                }
                                            }
                                        }
                                        return false;
                                    }
                                });
                                popupMenu.show();
                            } else {
                                parentActivity.get().writeReply(null, currentComment);
                            }
                        }
                    }
                });
                // The reply count is hidden at zero rather than shown as 0.
                if (currentComment.getRepliesCount() == 0) {
                    commentsCount.setVisibility(View.GONE);
                } else {
                    commentsCount.setVisibility(View.VISIBLE);
                    commentsCount.setText(Integer.toString(currentComment.getRepliesCount()));
                }

                upBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Votes +1 here and -1 on the down button; on success the list is redrawn
                        // so the row rereads its counts from the same Comment, and a failed vote
                        // leaves the row unchanged.
                        currentComment.vote(1, new ResultCallback() {
                            @Override
                            public void onComplete(ApiError error) {
                                boolean cond = error == null;
                                cond &= currentParent.get() != null;
                                if (cond) {
                                    currentParent.get().notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
                // Counts are read from the Comment on every draw of the row.
                upCount.setText(Integer.toString(currentComment.getUpCount()));
                downCount.setText(Integer.toString(currentComment.getDownCount()));

                downBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentComment.vote(-1, new ResultCallback() {
                            @Override
                            public void onComplete(ApiError error) {
                                boolean cond = error == null;
                                cond &= currentParent.get() != null;
                                if (cond) {
                                    currentParent.get().notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });

            }

            return result;

        }

    }

}
