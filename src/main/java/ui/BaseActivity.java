package ui;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base screen: an AppCompat activity that sets its own Toolbar. */
public abstract class BaseActivity extends AppCompatActivity {
}
