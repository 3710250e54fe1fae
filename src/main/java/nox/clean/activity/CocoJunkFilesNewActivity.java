package nox.clean.activity;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;

/**
 * Junk clean: finds the app's cache files, shows their total size and removes them.
 */
public class CocoJunkFilesNewActivity extends BaseActivity implements View.OnClickListener {
    private String sizeText;

    /**
     * Size of a file, or of all the files under a folder. With remove set, each is deleted too.
     */
    private static long walk(File file, boolean remove) {
        long size = 0;
        File[] children = file == null ? null : file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += child.isDirectory() ? walk(child, remove) : child.length();
                if (remove) {
                    child.delete();
                }
            }
        }
        return size;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_files);
        initToolbar(R.string.junk_files);
        long junk = walk(getCacheDir(), false) + walk(getExternalCacheDir(), false);
        sizeText = Formatter.formatFileSize(this, junk);
        ((TextView) findViewById(R.id.junk_size)).setText(sizeText);
        findViewById(R.id.junk_clean_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        walk(getCacheDir(), true);
        walk(getExternalCacheDir(), true);
        JunkFilesAnimActivity.start(this, sizeText);
    }
}
