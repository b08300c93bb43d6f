/*
 * Holds the state of a time-span slice over a query: start and end keys, span, collected left and
 * right function expressions, filter, and a set of slice keys already handled. validate accepts
 * only the TimeSpan slicing type, linkEntries files each expression under the side whose key
 * matches its source name and links the two sides, and addVisited with isVisited let callers avoid
 * handling a slice key twice.
 */
package LanveRel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SlicingMode extends QueryContext {
    private long spanSeconds;
    private String startKey;
    private String endKey;
    private List<FunctionExpr> leftEntries = new ArrayList<>();
    private List<FunctionExpr> rightEntries = new ArrayList<>();
    private SliceFilter filter;
    private Index leftIndex;
    private Index rightIndex;
    /**
     * Membership depends on SliceKey's equals and hashCode.
     */
    private HashSet<SliceKey> visited = new HashSet<>();

    @Override
    protected void validate(SlicingType slicingType) {
        if (slicingType != SlicingType.TimeSpan) {
            // Any other slicing type, null included, fails at once with an unchecked exception.
            throw new RuntimeException("Slicing type should be Restriction.TimeSpan.");
        }
    }

    /**
     * An expression is kept only when its side's key matches its source name. Each call then
     * relinks all pairs: every left entry points left to itself and right to the last right entry,
     * and every right entry points left to the last left entry and right to itself; if either side
     * is empty nothing is linked.
     */
    void linkEntries(FunctionExpr entry, boolean isLeft) {
        if (isLeft && SliceUtil.matches(getStartKey(), entry.getSource().getName())) {
            leftEntries.add(entry);
        }

        if (!isLeft && SliceUtil.matches(getEndKey(), entry.getSource().getName())) {
            rightEntries.add(entry);
        }

        for (FunctionExpr left : leftEntries) {
            for (FunctionExpr right : rightEntries) {
                left.setLeft(left);
                left.setRight(right);
                right.setLeft(left);
                right.setRight(right);
            }
        }
    }

    void setFilter(SliceFilter filter) {
        this.filter = filter;
    }

    SliceFilter getFilter() {
        return this.filter;
    }

    boolean hasLeftEntries() {
        return !this.leftEntries.isEmpty();
    }

    boolean hasRightEntries() {
        return !this.rightEntries.isEmpty();
    }

    Index getLeftIndex() {
        return this.leftIndex;
    }

    Index getRightIndex() {
        return this.rightIndex;
    }

    void addVisited(SliceKey sliceKey) {
        this.visited.add(sliceKey);
    }

    boolean isVisited(SliceKey sliceKey) {
        return this.visited.contains(sliceKey);
    }

    public long getSpanSeconds() {
        return spanSeconds;
    }

    public String getStartKey() {
        return startKey;
    }

    public String getEndKey() {
        return endKey;
    }

    @Override
    public String toString() {
        return "<SlicingMode:" + SlicingType.TimeSpan + "(" + spanSeconds + " s, " + startKey + "/" + endKey + ")>";
    }
}
