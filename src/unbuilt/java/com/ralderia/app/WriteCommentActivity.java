/*
 * Lets the user write a new comment on a goal, a reply, or an edit of an existing comment, then
 * send it. The intent can carry a goal id, a comment being replied to, and a comment to edit. A
 * comment saved in the instance state takes priority over the intent's. Sending adds the comment
 * when its id is 0 and updates it otherwise. On success the activity finishes with result code 1
 * and a flag saying comments changed. Server callbacks reach the activity through the static
 * instance field.
 */
package com.ralderia.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralderia.core.ApiError;
import com.ralderia.core.Api;
import com.ralderia.core.Comment;
import com.ralderia.core.ResultCallback2;

public class WriteCommentActivity extends AppCompatActivity {

  // Activity currently shown; cleared when its state is saved
  public  static WriteCommentActivity instance = null;

  /**
   * Either the comment being edited or a new one built in onCreate. It is saved across recreation
   * in onSaveInstanceState.
   */
  private Comment comment = null;

  /**
   * The result code is 1, not RESULT_OK, so a caller checking the code must compare against 1; the
   * extra is always true.
   */
  private void finishWithResult() {

    Intent intent = new Intent();
    intent.putExtra("COMMENTS_CHAGED_KEY", true);

    this.setResult(1, intent);
    this.finish();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_write_comment);

    WriteCommentActivity.instance = this;

    getSupportActionBar().setHomeButtonEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    getSupportActionBar().setTitle(R.string.comment_);

    LayoutInflater inflater = LayoutInflater.from(this);
    View customBar = inflater.inflate(R.layout.view_act_toolbar, null);
    ActionBar.LayoutParams params =
        new ActionBar.LayoutParams(Gravity.RIGHT);
    getSupportActionBar().setCustomView(customBar, params);
    getSupportActionBar().setDisplayShowCustomEnabled(true);

    // A missing goal id defaults to 0 and is only used when a new comment is created.
    final long      goalId    = getIntent().getLongExtra("GOAL_ID_KEY", 0);
    final Comment   toComment = (Comment)getIntent().getSerializableExtra("TO_COMMENT_KEY");
    String          initText  = "";
    long            parentId  = 0;

    // A comment restored from saved state is used instead of the intent's, so the instance built
    // before recreation is kept.
    if (savedInstanceState != null) {
      this.comment = (Comment) savedInstanceState.getSerializable("COMMENT_KEY");
    }
    else {
      this.comment =
          (Comment) getIntent().getSerializableExtra("COMMENT_KEY");
    }

    // A reply to a reply goes under the same parent and starts with the author's name
    if (this.comment != null)
      initText = this.comment.getText();
    else {
      if (toComment != null) {
        // A top-level target becomes the parent, and the text starts empty. A reply's parent is
        // reused instead, and its author is named: for a target with id 42 and parent 7 by
        // "<author>", parentId is 7 and the text starts "<author>, ".
        if (toComment.getParentId() == 0) {
          parentId = toComment.getId();
        }
        else {
          parentId = toComment.getParentId();
          initText = toComment.getAuthorName() + ", ";
        }
      }
      this.comment = new Comment(goalId, parentId);
    }

    final EditText editField = (EditText) findViewById(R.id.EditField);
    editField.setText(initText);
    // Places the cursor after any prefilled text.
    editField.setSelection(initText.length());


    Button updateBtn = (Button) findViewById(R.id.Edit);
    updateBtn.setText(R.string.send);
    updateBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (WriteCommentActivity.instance != null) {
          // The field's text is copied into the comment on every press. Empty text sends nothing
          // and shows nothing.
          WriteCommentActivity.instance.comment.setText(editField.getText().toString());
          if (!WriteCommentActivity.instance.comment.getText().isEmpty()) {
            DialogUtils.showProgress(WriteCommentActivity.instance, "Progress");
            // An id of 0 means the comment has not been stored yet, so it is added; any other id
            // updates it.
            if (WriteCommentActivity.instance.comment.getId() == 0) {
              Api.getInstance().addComment(WriteCommentActivity.instance.comment, new ResultCallback2<Comment>() {
                    @Override
                    public void onResult(Comment comment, ApiError error) {
                      // The activity finishes with a result only when no error is set. The same
                      // holds for updateComment.
                      DialogUtils.hideProgress(WriteCommentActivity.instance, "Progress");
                      DialogUtils.showError(WriteCommentActivity.instance, error);
                      // The activity may be gone by the time the reply arrives, so it is finished
                      // only if one is still registered.
                      if (error == null && WriteCommentActivity.instance != null)
                        WriteCommentActivity.instance.finishWithResult();
                    }
                  });
            }
            else {
              Api.getInstance().updateComment(WriteCommentActivity.instance.comment, new ResultCallback2<Comment>() {
                    @Override
                    public void onResult(Comment comment, ApiError error) {
                      DialogUtils.hideProgress(WriteCommentActivity.instance, "Progress");
                      DialogUtils.showError(WriteCommentActivity.instance, error);
                      if (error == null && WriteCommentActivity.instance != null)
                        WriteCommentActivity.instance.finishWithResult();
                    }
                  });
            }
          }
        }
      }
    });
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case android.R.id.home:

        finish();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {

    // Restores the registration cleared by onSaveInstanceState when the screen returns without
    // recreation.
    WriteCommentActivity.instance = this;
    super.onResume();
  }

  @Override
  protected void onDestroy() {

    // Only the registered screen clears the field, so a newer instance stays registered.
    if (WriteCommentActivity.instance == this)
      WriteCommentActivity.instance = null;
    super.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {

    // Cleared first so pending callbacks stop using the screen. The comment is written after super
    // so it is restored under "COMMENT_KEY" in onCreate.
    WriteCommentActivity.instance = null;
    super.onSaveInstanceState(savedInstanceState);

    if (this.comment != null)
      savedInstanceState.putSerializable("COMMENT_KEY", this.comment);
  }
}
