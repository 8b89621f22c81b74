package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class ContactFragment extends Fragment {
    public ImageButton emailBTobj;
    public ImageButton facebookBTobj;
    public ImageButton smsBTobj;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427408, container, false);
        this.emailBTobj = (ImageButton) view.findViewById(2131231010);
        this.smsBTobj = (ImageButton) view.findViewById(2131231136);
        this.facebookBTobj = (ImageButton) view.findViewById(2131231139);
        ((ImageButton) view.findViewById(2131231485)).setOnClickListener(new ContactClickListener(this, 0));
        this.facebookBTobj.setOnClickListener(new ContactClickListener(this, 1));
        this.smsBTobj.setOnClickListener(new ContactClickListener(this, 2));
        this.emailBTobj.setOnClickListener(new ContactClickListener(this, 3));
        return view;
    }
}
