/*
 * Shows one Part from Enclosure's parts list, picked by the PART_INDEX extra, with its name as
 * title, its image rendered once the view is laid out, and help text naming mm or in according to
 * the stored measure system.
 */
package com.ralderia.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralderia.core.Enclosure;
import com.ralderia.core.MeasureSystem;
import com.ralderia.core.Part;

public class PartActivity extends AppCompatActivity {

    /**
     * A missing extra gives 0, so the first part is shown.
     */
    private int partIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_part);

        partIndex = getIntent().getIntExtra("PART_INDEX", 0);
        final Part part = Enclosure.getInstance().getParts().get(partIndex);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setTitle(part.getName());

        final ImageView imageView = (ImageView) findViewById(R.id.PartImage);
        // The listener stays registered, so getImage runs again on each later layout pass with the
        // view's current size.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Render at twice the view size once it is laid out
                Bitmap bitmap = part.getImage(imageView.getWidth() * 2, imageView.getHeight() * 2);
                // A null bitmap leaves whatever image the view already has.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });

        TextView helpText = (TextView) findViewById(R.id.HelpText);

        // MEASURE_SYS defaults to 0; values other than metric and English leave the layout's help
        // text unchanged.
        switch (MeasureSystem.fromValue(App.getInstance().getPreferences().getInt("MEASURE_SYS", 0))) {
            case AEMeasureMetric:
                helpText.setText(getString(R.string.part_help_text, getString(R.string.mm)));
                break;

            case AEMeasureEnglish:
                helpText.setText(getString(R.string.part_help_text, getString(R.string.in)));
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {
            // The Up arrow just closes this activity.
            case android.R.id.home:
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
