/*
 * Writes a picked date into its EditText using the host screen's own formatter, with mode naming
 * the host type: 0 for the age calculator and any other value for the love calculator. An owner of
 * the wrong type fails the cast. For the love calculator the Calendar is also stored as firstDate
 * or secondDate, chosen by comparing the field's identity with the screen's two inputs. A field
 * matching neither input is only filled in.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.calderel.ourjaldhaka.AgeCalculatorActivity;
import com.calderel.ourjaldhaka.LoveCalculatorActivity;

import java.util.Calendar;

public final class DatePickerHandler implements DatePickerDialog.OnDateSetListener {
    public final AppCompatActivity owner;
    public final EditText input;
    public final int mode;

    public DatePickerHandler(AppCompatActivity hostActivity, EditText editText, int type) {
        this.mode = type;
        this.owner = hostActivity;
        this.input = editText;
    }
    @Override
    public final void onDateSet(DatePicker datePicker, final int y, final int m, int day) {
        switch (mode){
            case 0:
                AgeCalculatorActivity act = (AgeCalculatorActivity) owner;
                Calendar data = Calendar.getInstance();
                data.set(y, m, day);
                input.setText(act.sdf.format(data.getTime()));
                break;
            default:
                LoveCalculatorActivity act2 = (LoveCalculatorActivity) owner;
                Calendar data2 = Calendar.getInstance();
                data2.set(y,m,day);
                input.setText(act2.dateFormat.format(data2.getTime()));
                if (input == act2.firstDateInput) {
                    act2.firstDate = data2;
                } else if (input == act2.secondDateInput) {
                    act2.secondDate = data2;
                }
        }
    }
}
