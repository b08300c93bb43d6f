/*
 * Splits a two-sided time range filter into consecutive slices when the query runs in slicing
 * mode. split checks the context and the filter shape through isSplittable. splitRange then turns
 * both bounds into microsecond counts with evalBound and walks from start to end in steps derived
 * from the slice size. For each step, buildBoundary builds the two bound constants, and the slice
 * becomes its own Filter over the same left expression. The caller gets null when nothing is
 * split.
 */
package LanveRel;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

class RangeSplitter implements SplitRule {

    /**
     * Only splits when the left side is an eligible function of a timestamp, time or date type.
     * The filter must hold exactly one OR group with exactly two comparisons, taken as lower then
     * upper bound.
     */
    private boolean isSplittable(Filter filter) {
        ExprNode lhs = filter.getLeftExpr();
        if (lhs instanceof FunctionExpr && ((FunctionExpr) lhs).isEligible()) {
            int type = lhs.getTypeCode();
            if (type == Types.TIMESTAMP || type == Types.TIME || type == Types.DATE) {
                if (filter.size() == 1 && filter.get(0).size() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public List<Filter> split(Filter originalFilter, QueryContext previewCond, ExecContext executor) throws Exception {
        // Both checks are needed: the SlicingMode cast below relies on the first, and the two get
        // calls rely on the second, which guarantees one OR group holding two comparisons.
        if (previewCond instanceof SlicingMode && isSplittable(originalFilter)) {
            ConditionList orList = originalFilter.get(0);
            return splitRange(originalFilter.getLeftExpr(), (SlicingMode) previewCond, orList.get(0), orList.get(1), executor);
        }

        // Null, not an empty list, signals that this rule does not apply to the filter.
        return null;
    }

    private static List<Filter> splitRange(ExprNode filterLhs, SlicingMode previewCond, Comparison leftComp, Comparison rightComp, ExecContext executor) throws Exception {
        List<Filter> newFilters = null;

        CompareOp leftOp = leftComp.getOperator();
        CompareOp rightOp;
        // Inner slice ends use SMALLER_EQUAL after a BIGGER lower bound, otherwise SMALLER, so that
        // each boundary value falls in exactly one slice.
        if (leftOp == CompareOp.BIGGER) {
            rightOp = CompareOp.SMALLER_EQUAL;
        } else {
            rightOp = CompareOp.SMALLER;
        }

        ExprNode leftValueExpr = leftComp.getValueExpr(), rightValueExpr = rightComp.getValueExpr();
        long start = evalBound(leftValueExpr, executor), end = evalBound(rightValueExpr, executor);
        // Slice width is in the same units as start and end; for example, a slice size of 2 gives
        // 20000000 per slice.
        long unitMicro = previewCond.getSliceSize() * 10000000L;

        // With start 0, end 25 and width 10, this makes the slices 0 to 10, 10 to 20 and 20 to 25;
        // if start is not below end, no slice is made and null is returned.
        for (long idx = start; idx < end; ) {
            long idxEnd = Math.min(idx + unitMicro, end);

            // Only the last slice, which ends exactly at end, keeps the original upper operator,
            // so the outer bound stays as inclusive or exclusive as the query wrote it.
            if (idxEnd == end) {
                rightOp = rightComp.getOperator();
            }
            ExprNode leftValueNormal = buildBoundary(filterLhs.getTypeCode(), idx, executor);
            ExprNode rightValueNormal = buildBoundary(filterLhs.getTypeCode(), idxEnd, executor);

            ConditionList newAndList = new ConditionList();
            // Every slice reuses the original lower operator for its start bound.
            newAndList.add(new Comparison(leftValueNormal, leftOp, PropagationType.ValuePropagation));
            newAndList.add(new Comparison(rightValueNormal, rightOp, PropagationType.ValuePropagation));
            Filter newFilter = new Filter(filterLhs, newAndList);
            if (null == newFilters) {
                newFilters = new ArrayList<>();
            }
            newFilters.add(newFilter);

            idx = idxEnd;
        }

        return newFilters;
    }

    private static ExprNode buildBoundary(int type, long microsec, ExecContext executor) throws Exception {
        // The TIME and DATE cases retag the Index before it is wrapped; any other type, such as
        // TIMESTAMP, keeps the type Index.create gave it.
        Index value = Index.create(microsec, true);
        switch (type) {
            case Types.TIME:
                value.setType(2);
                break;
            case Types.DATE:
                value.setType(1);
                break;
        }
        Constant constTime = new Constant(type, value, null);
        CastWrapper castWrapper = new CastWrapper(constTime);
        ValueExpression castExpr = new ValueExpression(castWrapper, null, null);

        // The cast expression is initialized with the executor before being wrapped into the node
        // that splitRange puts into a slice comparison.
        castExpr.init(executor);
        return new ExprNode(castExpr, executor.getEnvironment());
    }

    private static long evalBound(ExprNode bound, ExecContext executor) throws Exception {
        // First attempt: if evaluating the bound expression already yields an Index, its
        // microsecond time is the bound.
        EvalResult boundEval = bound.getExpression().evaluate(null);
        Object boundValue = boundEval.getValue();
        if (boundValue instanceof Index) {
            Index boundIndex = (Index) boundValue;
            return boundIndex.getTime().getMicros();
        }

        // not yet a value, evaluate again to get the final value
        boundEval = Evaluator.evaluate(boundEval, Types.TIMESTAMP, executor);
        boundValue = boundEval.getValue();
        if (boundValue instanceof Index) {
            Index boundIndex = (Index) boundValue;
            return boundIndex.getTime().getMicros();
        }

        // When neither step yields an Index the bound is 0, so an unresolved upper bound gives no
        // slices whenever start is not negative.
        return 0;
    }
}
