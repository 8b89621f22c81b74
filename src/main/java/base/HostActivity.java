package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity type that the date listeners are handed; BaseActivity is its only kind.
 */
public class HostActivity extends AppCompatActivity {
}
