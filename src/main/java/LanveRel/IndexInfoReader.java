/*
 * Reads the columns of one table through the metadata provider stored in a handler context and
 * writes one context row for each key column, describing it as a unique index entry. initialize is
 * the whole flow: it takes the provider and the catalog, schema and table names from the context,
 * walks the returned columns, sets each output field and commits the row.
 */
package LanveRel;

public class IndexInfoReader implements ResultHandler {
    private HandlerContext context;
    private MetadataProvider connection;

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void initialize(HandlerContext context) throws HandlerException {
        this.context = context;
        // The context must hold a MetadataProvider under "connection"; any other type fails this
        // cast with a ClassCastException before the try block, so that error is not wrapped.
        this.connection = (MetadataProvider)context.getObject("connection");
        DriverStatement statement = null;
        DriverResultSet rs = null;
        String catalogName = this.context.getString("catalogName");
        String schemaName = this.context.getString("schemaName");
        String tableName = this.context.getString("tableName");

        try {
            ColumnQueryOptions meta = new ColumnQueryOptions();
            for (ColumnInfo column : this.connection.getColumns(catalogName, schemaName, tableName, meta)) {
                // Non-key columns produce no row, so a table without key columns yields no rows at
                // all. Every field is set before commitRow so each committed row carries the full
                // set.
                if (column.isKey()) {
                    this.context.set("IndexName", KeyNames.indexNameOf(column));
                    this.context.set("ColumnName", column.getName());
                    this.context.set("BaseCatalogName", column.getCatalogName());
                    this.context.set("BaseSchemaName", column.getSchemaName());
                    this.context.set("TableName", column.getTableName());
                    this.context.set("IsKey", "true");
                    this.context.set("IsUnique", "true");
                    this.context.set("IndexType", "3");
                    this.context.commitRow();
                }
            }
        } catch (Exception e) {
            // Any failure from the provider or the context, checked or unchecked, is rethrown as a
            // driver error of the metadata category.
            throw DriverErrors.wrap(e, ErrorCategory.METADATA);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ignored) {
                }
            }

            if (statement != null) {
                try {
                    statement.close();
                } catch (Exception ignored) {
                }
            }

        }

    }
}
