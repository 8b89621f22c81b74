/*
 * Inflates the contact layout and gives its four image buttons ContactClickListener instances that
 * hold this fragment and an action code. Codes 0 to 2 go to the btn_whatsapp, btn_messenger and
 * btn_sms buttons, and 3 on btn_email falls to the listener's default branch, the email draft.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import com.calderel.ourjaldhaka.R;

public class ContactFragment extends Fragment {
    public ImageButton emailButton;
    public ImageButton messengerButton;
    public ImageButton smsButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        this.emailButton = view.findViewById(R.id.btn_email);
        this.smsButton = view.findViewById(R.id.btn_sms);
        this.messengerButton = view.findViewById(R.id.btn_messenger);
        ((ImageButton) view.findViewById(R.id.btn_whatsapp)).setOnClickListener(new ContactClickListener(this, 0));
        this.messengerButton.setOnClickListener(new ContactClickListener(this, 1));
        this.smsButton.setOnClickListener(new ContactClickListener(this, 2));
        this.emailButton.setOnClickListener(new ContactClickListener(this, 3));
        return view;
    }
}
