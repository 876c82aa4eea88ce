// Stands in for jlatexmath's TeXFormula: keeps the formula's source (without its $ delimiters) for a plain-text TeXIcon.
package cc.ibooker.richtext.jlatexmath.core;

public class TeXFormula {
    final String source;

    private TeXFormula(String source) {
        this.source = source;
    }

    public static TeXFormula getPartialTeXFormula(String latex) {
        return new TeXFormula(latex.replaceAll("^\\$+|\\$+$", ""));
    }

    public class TeXIconBuilder {
        private float size = 20;

        public TeXIconBuilder setStyle(int style) { return this; }
        /** Text size in pixels. */
        public TeXIconBuilder setSize(float size) { this.size = size; return this; }
        public TeXIconBuilder setWidth(int unit, float width, int align) { return this; }
        public TeXIconBuilder setIsMaxWidth(boolean b) { return this; }
        public TeXIconBuilder setInterLineSpacing(int unit, float spacing) { return this; }

        public TeXIcon build() {
            return new TeXIcon(source, size);
        }
    }
}
