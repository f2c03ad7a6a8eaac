import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Build step: rewrites the support-library references of the given AARs to AndroidX in place, as the
 * Android Gradle plugin's jetifier would (jzvd, timehop, ucrop, alertdialog and stetho are published on
 * the support library).
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File in = new File(path);
            File out = new File(in.getPath() + ".jetified");
            Set<FileMapping> mapping = new HashSet<>();
            mapping.add(new FileMapping(in, out));
            processor.transform(mapping, false);
            if (out.exists()) {
                boolean deleted = in.delete();
                if (!deleted || !out.renameTo(in)) {
                    throw new IllegalStateException("could not replace " + in);
                }
            }
        }
    }
}
