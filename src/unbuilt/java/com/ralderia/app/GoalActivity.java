/*
 * Shows one goal handed over by the launching screen: its title, HTML description, comment count
 * and a social-network block styled for the goal's social type. onCreate reads the Goal from the
 * "GOAL_KEY" extra and sends taps on the social button, the comment button and the two page blocks
 * to onClick. The comment button opens a popup whose items reach onMenuItemClick. Both paths end
 * in openComments, writeComment or openSocialLink, which start another activity and log an event
 * through trackEvent.
 */
package com.ralderia.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.PopupMenu;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralderia.api.Api;
import com.ralderia.api.Goal;

public class GoalActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener, View.OnClickListener {

    /**
     * Points at the most recently created or resumed GoalActivity; it is cleared when state is
     * saved and when the activity it still points at is destroyed.
     */
    private static GoalActivity instance = null;
    private Goal goal;

    /**
     * Chooses the VK or FB address from the Api singleton by the goal's social type and logs which
     * was chosen; ACTION_VIEW lets the system pick the app that opens the link.
     */
    protected void openSocialLink() {
        String url = "";
        switch (goal.getSocialType()) {
            case VK: {
                trackEvent("Go-To-Social-VK");
                url = Api.getInstance().getVkUrl();
                break;
            }
            case FB: {
                trackEvent("Go-To-Social-FB");
                url = Api.getInstance().getFbUrl();
                break;
            }
            default: {
                break;
            }
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    protected void openComments() {
        Bundle bundle = new Bundle();
        // The whole Goal travels as a Serializable under the same "GOAL_KEY" that
        // GoalCommentsActivity reads in its onCreate.
        bundle.putSerializable("GOAL_KEY", goal);
        Intent intent = new Intent(GoalActivity.this, GoalCommentsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void writeComment() {
        Bundle bundle = new Bundle();
        // Only the goal id is passed; unlike GoalCommentsActivity.writeReply, no COMMENT_KEY or
        // TO_COMMENT_KEY extra is added.
        bundle.putLong("GOAL_ID_KEY", goal.getId());
        Intent intent = new Intent(GoalActivity.this, WriteCommentActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        trackEvent("Write-Comment");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.CommentBtn: {
                // The comment button acts only through goal_menu, whose ShowAll and LeaveComment
                // items are handled in onMenuItemClick.
                PopupMenu popupMenu = new PopupMenu(GoalActivity.this, view);
                popupMenu.getMenuInflater().inflate(R.menu.goal_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(this);
                popupMenu.show();
                break;
            }
            case R.id.BlockComments: {
                openComments();
                trackEvent("Show-Comments-Block");
                break;
            }
            // The action-bar button and the block in the page share one case, so both open the
            // same link.
            case R.id.SocialBtn:
            case R.id.BlockSoc: {
                openSocialLink();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_goal);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.goals);

        // The view is inflated without a parent; the ActionBar.LayoutParams passed next pin it to
        // the right edge of the bar.
        View customWindow = LayoutInflater.from(this).inflate(R.layout.view_act_goals, null);

        getSupportActionBar().setCustomView(customWindow, new ActionBar.LayoutParams(Gravity.RIGHT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // A Goal must be present under "GOAL_KEY"; everything below reads it without a null check.
        goal = (Goal) getIntent().getSerializableExtra("GOAL_KEY");

        ImageButton socialBtn = (ImageButton) findViewById(R.id.SocialBtn);
        ImageButton commentBtn = (ImageButton) findViewById(R.id.CommentBtn);
        TextView goalTitle = (TextView) findViewById(R.id.GoalTitle);
        TextView goalDescr = (TextView) findViewById(R.id.GoalDescr);
        ImageView socImage = (ImageView) findViewById(R.id.SocImage);
        TextView socName = (TextView) findViewById(R.id.SocName);
        TextView commentsOut = (TextView) findViewById(R.id.CommentsOut);
        View blockSoc = findViewById(R.id.BlockSoc);
        View blockComments = findViewById(R.id.BlockComments);

        socialBtn.setOnClickListener(this);
        commentBtn.setOnClickListener(this);
        blockSoc.setOnClickListener(this);
        blockComments.setOnClickListener(this);

        goalTitle.setText(goal.getTitle());
        // setTextAlignment exists only from API 17; older devices keep the alignment set in the
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            goalTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // From API 24 fromHtml takes a flags argument, and FROM_HTML_MODE_LEGACY matches the
        // one-argument form used on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            goalDescr.setText(Html.fromHtml(goal.getDescription(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            goalDescr.setText(Html.fromHtml(goal.getDescription()));
        }

        // The action-bar button, block icon and label are switched together so they name the same
        // network; any other social type keeps the layout's defaults.
        switch (goal.getSocialType()) {
            case VK: {
                socialBtn.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_vk_black));
                socImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_vk_link));
                socName.setText(R.string.go_to_vk);
                break;
            }
            case FB: {
                socialBtn.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_fb_black));
                socImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_fb_link));
                socName.setText(R.string.go_to_fb);
                break;
            }
            default: {
                break;
            }
        }

        // The count is substituted into the comments_n format string, so that resource needs a
        // placeholder for it.
        commentsOut.setText(getString(R.string.comments_n, goal.getCommentsCount()));

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.ShowAll: {
                openComments();
                trackEvent("Show-Comments-Menu");
                break;
            }
            case R.id.LeaveComment: {
                writeComment();
                break;
            }
            default: {
                break;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // Control falls through into default, but result is already true, so the superclass
            // handler is skipped and true is returned.
            case android.R.id.home: {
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
        instance = this;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Cleared while state is saved; onResume sets it again when the activity returns.
        instance = null;
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still refers to this activity, so a newer instance that already took
        // the field keeps it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
