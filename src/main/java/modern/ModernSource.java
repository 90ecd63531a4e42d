package modern;

import source.Source;

/** The Source of newer platforms (API 34 and up). */
public class ModernSource extends Source {
}
