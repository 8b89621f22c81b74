/*
 * Fills the quiz screen's list from the static QuestionCollection.subjects list. It builds one row
 * per subject map, showing the name, an icon loaded through Glide and a staggered fade-in. Tapping
 * a row hands the map's "key" to ActionClickListener, which opens that subject's questions.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calderel.ourjaldhaka.QuestionCollection;
import com.calderel.ourjaldhaka.QuizActivity;
import com.calderel.ourjaldhaka.R;

import java.util.HashMap;

public final class SubjectAdapter extends BaseAdapter {

    public final QuizActivity activity;
    public final LayoutInflater inflater;

    public SubjectAdapter(QuizActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return QuestionCollection.subjects.size();
    }

    @Override
    public final Object getItem(int position) {
        return QuestionCollection.subjects.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh row, and scrolling back runs the
        // image load and the animation again.
        View itemView = inflater.inflate(R.layout.activity_subjectwise_question_item, parent, false);

        ImageView imgIcon = itemView.findViewById(R.id.imgIcon);
        TextView txtSubjectName = itemView.findViewById(R.id.txtSubjectName);
        LinearLayout layoutSubject = itemView.findViewById(R.id.layoutSubject);

        HashMap item = (HashMap) QuestionCollection.subjects.get(position);
        txtSubjectName.setText((String) item.get("subjectName"));

        // Names that already start with "http" are used as given. A null icon skips the prefix and
        // is passed to Glide unchanged.
        String icon = (String) item.get("icon");
        // Relative icon names are resolved against the quiz image folder.
        if (icon != null && !icon.startsWith("http")) {
            icon = "https://quiz-host.example/quiz/assets/images/".concat(icon);
        }
        RequestBuilder requestBuilder = Glide.with(this.activity)
                .load(icon)
                .placeholder(R.drawable.logo);
        requestBuilder.into(imgIcon);

        Animation fadeIn = AnimationUtils.loadAnimation(this.activity, R.anim.fade_in);
        // The delay grows by 400 ms per position: row 0 starts at once, row 3 after 1200 ms and
        // row 10 after 4000 ms.
        fadeIn.setStartOffset(position * 400);
        itemView.startAnimation(fadeIn);

        // Action code 2 selects the subject branch of ActionClickListener, which expects this
        // adapter as the target and the key String as the value.
        layoutSubject.setOnClickListener(new ActionClickListener(this, (String) item.get("key"), 2));

        return itemView;
    }
}
