// Stand-in for appcompat's obfuscated activity base f.i (not the real library): a plain AppCompatActivity.
package f;

import androidx.appcompat.app.AppCompatActivity;

public class i_2 extends AppCompatActivity {
}
