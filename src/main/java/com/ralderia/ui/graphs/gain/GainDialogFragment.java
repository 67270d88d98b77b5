package com.ralderia.ui.graphs.gain;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralderia.app.R;
import com.ralderia.classes.TextHelper;

/**
 * Dialog that picks a dB rise of 3, 6 or 12 and a frequency from 30 to 129 Hz. It reports the
 * choice through GainListener along with an enable or disable flag.
 */
public class GainDialogFragment extends DialogFragment implements View.OnClickListener {

   private static final String RISE_KEY = "RISE_KEY";

   private static final String FREQ_KEY = "FREQ_KEY";

   private Spinner      riseSpinner;
   private Spinner      freqSpinner;


   //** Interfaces _____________________________________________________________________________________________________

   public interface GainListener {

      void onGainSelected( int dbRise, float frequency, boolean force );
   }


   //** Creator Methods ________________________________________________________________________________________________

   /**
    * Required.
    */
   public GainDialogFragment() {}

   /**
    * Values go into the arguments bundle because arguments survive fragment re-creation, while
    * plain fields do not.
    */
   public static GainDialogFragment newInstance( int dbRise, float frequency, boolean force ) {

      //** Create a new instance of the dialog fragment and provide data to the new instance.

      // Supply data as an argument.
      Bundle bundle = new Bundle();
      bundle.putInt( RISE_KEY, dbRise );
      bundle.putFloat( FREQ_KEY, frequency );

      GainDialogFragment fragment = new GainDialogFragment();
      fragment.setArguments( bundle );     //** Supply data as an argument.
      return fragment;
   }


   //** Overridden Methods _____________________________________________________________________________________________

   @Override
   public void onClick( View v ) {

      //** On button click. Pass selected spinner values and enabled status to the listener.

      // Detect enable/disable.
      boolean enabled;
      // Any view other than EnableBtn, including DisableBtn, reports disabled.
      switch ( v.getId() ) {
         case R.id.EnableBtn :
            enabled  = true;
            break;
         case R.id.DisableBtn :
         default :
            enabled  = false;
            break;
      }

      // Detect rise value.
      int dbRise;
      // Positions follow the order of the rise strings built in onCreateDialog: 0 is 3 dB, 1 is 6
      // dB, and anything else is 12 dB. Keep both lists and the reverse switch in step.
      switch ( riseSpinner.getSelectedItemPosition() ) {
         case 0 :
            dbRise   = 3;
            break;
         case 1 :
            dbRise   = 6;
            break;
         case 2 :
         default:
            dbRise   = 12;
            break;
      }

      // Detect frequency.
      float freqSelected   = freqSpinner.getSelectedItemPosition() + 30;

      // The listener is looked up on getTargetFragment() first, then on getActivity(). If neither implements GainListener,
      // the choice is dropped but the dialog still closes.
      if ( getTargetFragment() != null && getTargetFragment() instanceof GainListener ) {
         ((GainListener) getTargetFragment()).onGainSelected( dbRise, freqSelected, enabled );
      }
      else if ( getActivity() instanceof GainListener ) {
         ((GainListener) getActivity()).onGainSelected( dbRise, freqSelected, enabled );
      }

      // Close current frag.
      getDialog().dismiss();
   }

   @NonNull
   @Override
   public Dialog onCreateDialog( Bundle savedInstanceState ) {

      //** Set up dialog and return.

      View viewCarGain   = null;
      AlertDialog.Builder builder   = null;

      // Get bundle content.
      Bundle args = getArguments();
      // If a key is absent these return 0, which matches no rise case and no frequency entry. The
      // rise spinner then keeps its default and the frequency falls back to index 30.
      int dbRiseSelected   = args.getInt( RISE_KEY );
      float freqSelected   = args.getFloat( FREQ_KEY );

      // Inflate layout.
      viewCarGain = getActivity().getLayoutInflater().inflate( R.layout.fragment_car_gain, null );

      // Assign layout.
      builder  = new AlertDialog.Builder( getActivity() ).setView( viewCarGain );
      AlertDialog alertDialog = builder.create();

      // Create spinners and buttons.
      riseSpinner = viewCarGain.findViewById( R.id.RiseSpinner );
      freqSpinner = viewCarGain.findViewById( R.id.FreqSpinner );
      Button btnEnable = viewCarGain.findViewById( R.id.EnableBtn );
      Button btnDisable = viewCarGain.findViewById( R.id.DisableBtn );

      // Spinner data strings.
      String[] dbs   = new String[] { getString( R.string.rise_3db ), getString( R.string.rise_6db ), getString( R.string.rise_12db ) };

      // Apply spinner data.
      ArrayAdapter riseSpinnerData  = new ArrayAdapter<String>( getContext(), android.R.layout.simple_spinner_dropdown_item, dbs );
      riseSpinner.setAdapter( riseSpinnerData );

      // Select previous choice, if it is a known one.
      int index;
      // This is the reverse of the mapping in onClick: 3 dB goes to 0, 6 to 1 and 12 to 2.
      switch ( dbRiseSelected ) {
         case 3 :
            index = 0;
            break;
         case 6 :
            index = 1;
            break;
         case 12 :
            index = 2;
            break;
         default :
            index = -1;
      }

      // Set up the spinner to the previous settings (unknown values keep the spinner's own default).
      if ( index >= 0 ) {
         riseSpinner.setSelection( index );
      }

      // Get freq data string. Without a match, the 31st entry is selected.
      index = 30;

      // The 100 entries cover 30 to 129 Hz, and entry i shows i + 30, so 45 Hz is index 15. The
      // stored frequency is truncated before matching, so 45.7 selects 45 Hz. The default index of
      // 30 is 60 Hz.
      String[] frequencies = new String[ 100 ];
      for ( int i = 0; i < 100; ++i ) {
         int v = ( i + 30);
         frequencies[ i ] = TextHelper.formatUs( "%d %s", v, getString(R.string.hz) );

         if ( v == ( int ) freqSelected ) {
            index = i;
         }
      }

      // Apply spinner data.
      ArrayAdapter freqSpinnerData  = new ArrayAdapter<String>( getContext(), android.R.layout.simple_spinner_dropdown_item, frequencies );
      freqSpinner.setAdapter( freqSpinnerData );
      // The selection must follow setAdapter, because the position refers to the adapter's
      // entries.
      freqSpinner.setSelection( index );

      // Hook buttons.
      btnEnable.setOnClickListener( this );
      btnDisable.setOnClickListener( this );

      // Return the constructed alert item.
      return alertDialog;
   }
}
