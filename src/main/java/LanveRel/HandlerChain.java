/*
 * Runs two row handlers in sequence. Each handler receives the previous handler's output when it
 * produced one, and otherwise the same input. The chain's output is the last non-null output, or
 * null when neither handler set one.
 */
package LanveRel;

import java.util.ArrayList;
import java.util.List;

class HandlerChain implements RowHandler
{
    private List<RowHandler> handlers;

    public HandlerChain(final RowHandler first, final RowHandler second) {
        this.handlers = new ArrayList<RowHandler>();
        this.handlers.add(first);
        this.handlers.add(second);
    }

    @Override
    public void process(final RowData values) throws Exception {
        if (this.handlers == null) {
            return;
        }
        FieldValue[] projected = null;
        // A fresh RowData for each step keeps handlers from seeing or changing the caller's
        // object.
        RowData params = new RowData(values.context, values.input);
        for (final RowHandler handler : this.handlers) {
            handler.process(params);
            if (params.output != null) {
                projected = params.output;
                params = new RowData(values.context, projected);
            }
            else {
                params = new RowData(values.context, params.input);
            }
        }
        values.output = projected;
    }
}
