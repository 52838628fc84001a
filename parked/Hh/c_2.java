/*
 * Holds a read-only list with one tag descriptor whose directory type is unknown; any attempt to
 * modify the list throws.
 */
package Hh;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.imaging.formats.tiff.constants.TiffDirectoryType;

public abstract class c_2 {
    public static final List<Jh.b_2> a = Collections.unmodifiableList(Arrays.asList(new Jh.b_2[]{new Jh.b_2("Alias Layer Metadata", 50784, TiffDirectoryType.EXIF_DIRECTORY_UNKNOWN, 2, (byte) 0)}));
}
