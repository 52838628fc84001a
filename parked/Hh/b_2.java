/*
 * Holds a fixed, read-only list of two tag descriptors, each pairing a name with a numeric tag, a
 * TIFF directory type and zero.
 */
package Hh;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.imaging.formats.tiff.constants.TiffDirectoryType;

public abstract class b_2 {
    public static final List<Jh.b_2> a = Collections.unmodifiableList(Arrays.asList(new Jh.b_2[]{new Jh.d_2("JPEGTables", 347, TiffDirectoryType.EXIF_DIRECTORY_UNKNOWN, 0), new Jh.d_2("ImageSourceData", 37724, TiffDirectoryType.EXIF_DIRECTORY_IFD0, 0)}));
}
