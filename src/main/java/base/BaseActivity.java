package base;

/**
 * Base of the app's tool screens (age, health, details, scanner); each one sets its own layout.
 */
public class BaseActivity extends HostActivity {
}
