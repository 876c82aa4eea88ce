// Stands in for ibooker's LatexBean: a formula found in a text, with its start and end offsets.
package cc.ibooker.richtext.bean;

public class LatexBean {
    private final String latex;
    private final int startPosition, endPosition;

    public LatexBean(String latex, int startPosition, int endPosition) {
        this.latex = latex;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public String getLatex() { return latex; }
    public int getStartPosition() { return startPosition; }
    public int getEndPosition() { return endPosition; }
}
