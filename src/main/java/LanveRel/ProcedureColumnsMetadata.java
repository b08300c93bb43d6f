/*
 * Describes a 20-column metadata table of stored-procedure parameters and builds the statements
 * that fill and query it. The constructor defines the columns and prebuilds select, count and
 * insert templates. buildSelect and buildCount copy parts of those templates and add equality
 * filters for whichever names are given, while buildInsert hands out the insert as is.
 * readParameters turns the rows of a select result back into ProcedureParameter objects, relying
 * on the select's column order.
 */
package LanveRel;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

class ProcedureColumnsMetadata extends MetadataTable {
    private SelectStatement selectQuery;
    private CountStatement countQuery;
    private InsertStatement insertQuery;

    public ProcedureColumnsMetadata(SliceFilter filter) {
        // The value 20 equals the count of columns added below.
        this.initialize(filter, 20);
        this.columns.add(this.column("Index", "INTEGER", null));
        this.columns.add(this.column("Ordinal", "INTEGER", null));
        this.columns.add(this.column("Id", "VARCHAR", "2000"));
        this.columns.add(this.column("CatalogName", "VARCHAR", "512"));
        this.columns.add(this.column("SchemaName", "VARCHAR", "512"));
        this.columns.add(this.column("ProcedureName", "VARCHAR", "512"));
        this.columns.add(this.column("ParameterName", "VARCHAR", "512"));
        this.columns.add(this.column("ParamType", "INTEGER", null));
        this.columns.add(this.column("DataType", "INTEGER", null));
        this.columns.add(this.column("ColumnSize", "INTEGER", null));
        this.columns.add(this.column("Precision", "INTEGER", null));
        this.columns.add(this.column("Scale", "INTEGER", null));
        this.columns.add(this.column("IsNullable", "BIT", null));
        this.columns.add(this.column("IsRequired", "BIT", null));
        this.columns.add(this.column("DataTypeName", "VARCHAR", "512"));
        this.columns.add(this.column("Description", "TEXT", "5000"));
        this.columns.add(this.column("ExtraInfo", "TEXT", "10000"));
        this.columns.add(this.column("CreateTime", "TIMESTAMP", null));
        this.columns.add(this.column("Version", "VARCHAR", "50"));
        this.columns.add(this.column("Edition", "VARCHAR", "50"));
        // The select leaves out Index, Version and Edition and orders by Index, so result position
        // 0 is Ordinal and position 16 is CreateTime, the layout readParameters reads.
        this.selectQuery = this.createSelect(new String[]{"Ordinal", "Id", "CatalogName", "SchemaName", "ProcedureName", "ParameterName", "ParamType", "DataType", "ColumnSize", "Precision", "Scale", "IsNullable", "IsRequired", "DataTypeName", "Description", "ExtraInfo", "CreateTime"}, null, null, new String[]{"Index"});
        this.countQuery = this.createCount((String[])null, (Object[])null);
        // The 18 cast placeholders @p0 to @p17 feed Index through CreateTime in order, while
        // Version and Edition take the version and edition values in scope directly instead of a
        // parameter.
        this.insertQuery = this.createInsert(new String[]{"Index", "Ordinal", "Id", "CatalogName", "SchemaName", "ProcedureName", "ParameterName", "ParamType", "DataType", "ColumnSize", "Precision", "Scale", "IsNullable", "IsRequired", "DataTypeName", "Description", "ExtraInfo", "CreateTime", "Version", "Edition"}, new Object[]{new CastWrapper("@p0"), new CastWrapper("@p1"), new CastWrapper("@p2"), new CastWrapper("@p3"), new CastWrapper("@p4"), new CastWrapper("@p5"), new CastWrapper("@p6"), new CastWrapper("@p7"), new CastWrapper("@p8"), new CastWrapper("@p9"), new CastWrapper("@p10"), new CastWrapper("@p11"), new CastWrapper("@p12"), new CastWrapper("@p13"), new CastWrapper("@p14"), new CastWrapper("@p15"), new CastWrapper("@p16"), new CastWrapper("@p17"), version, edition});
    }

    public BoundCommand buildSelect(String catalogName, String schemaName, String procedureName) {
        SelectStatement select = new SelectStatement(null);
        select.setFrom(this.selectQuery.getFrom());
        select.setColumns(this.selectQuery.getColumns());
        QueryParameters parameters = new QueryParameters();
        ArrayList conditions = new ArrayList();
        if (catalogName != null) {
            conditions.add(new Comparison(new ColumnRef("CatalogName"), CompareOp.EQUAL, new CastWrapper("@CatalogName")));
            parameters.add(new QueryParameter("CatalogName", catalogName));
        }

        if (schemaName != null) {
            conditions.add(new Comparison(new ColumnRef("SchemaName"), CompareOp.EQUAL, new CastWrapper("@SchemaName")));
            parameters.add(new QueryParameter("SchemaName", schemaName));
        }

        if (procedureName != null) {
            conditions.add(new Comparison(new ColumnRef("ProcedureName"), CompareOp.EQUAL, new CastWrapper("@ProcedureName")));
            parameters.add(new QueryParameter("ProcedureName", procedureName));
        }

        if (conditions.size() > 0) {
            select.setWhere(Conditions.combine(conditions, LogicalOp.And));
        }

        select.setOrderBy(this.selectQuery.getOrderBy());
        return new BoundCommand(new SqlCommand(select), this.bindParameters(select, parameters));
    }

    /**
     * Unlike buildSelect, the names are embedded as string values in the conditions, not passed as
     * parameters, so the returned parameter set is always empty. The template's WHERE is always
     * the first condition, and the result always gets a WHERE that ANDs it with the name filters.
     */
    public BoundCommand buildCount(String catalogName, String schemaName, String procedureName) {
        CountStatement count = new CountStatement(null);
        count.setFrom(this.countQuery.getFrom());
        List conditions = new ArrayList();
        conditions.add(this.countQuery.getWhere());
        if (catalogName != null) {
            conditions.add(new Comparison(new ColumnRef("CatalogName"), CompareOp.EQUAL, new CastWrapper(ValueType.STRING, catalogName)));
        }

        if (schemaName != null) {
            conditions.add(new Comparison(new ColumnRef("SchemaName"), CompareOp.EQUAL, new CastWrapper(ValueType.STRING, schemaName)));
        }

        if (procedureName != null) {
            conditions.add(new Comparison(new ColumnRef("ProcedureName"), CompareOp.EQUAL, new CastWrapper(ValueType.STRING, procedureName)));
        }

        count.setWhere(Conditions.combine(conditions, LogicalOp.And));
        return new BoundCommand(new SqlCommand(count), new QueryParameters());
    }

    /**
     * Each call wraps the same prebuilt insert template in a new SqlCommand.
     */
    public SqlCommand buildInsert() {
        return new SqlCommand(this.insertQuery);
    }

    /**
     * Reads every remaining row of a result from the select above into a ProcedureParameter, in
     * row order; an empty result gives an empty array and leaves the create time unset.
     */
    public ProcedureParameter[] readParameters(DriverResultSet resultSet) throws Exception {
        ProcedureParameterList parameters = new ProcedureParameterList();
        ExtraInfoParser extraInfoParser = new ExtraInfoParser();

        boolean first;
        int ordinal;
        String id;
        String catalogName;
        String schemaName;
        String procedureName;
        String parameterName;
        int paramType;
        int dataType;
        int columnSize;
        int precision;
        int scale;
        boolean nullable;
        boolean required;
        String dataTypeName;
        String description;
        String extraInfo;
        // The update clause adds the parameter built from the values the body has just read, so
        // each row yields one parameter only after all 16 of its fields are read, and the
        // ExtraInfo text is parsed once per row.
        for(first = true; resultSet.next(); parameters.add(new ProcedureParameter(ordinal, id, catalogName, schemaName, procedureName, parameterName, paramType, dataType, columnSize, precision, scale, nullable, required, dataTypeName, description, extraInfoParser.parse(extraInfo)))) {
            // Only the first row sets the table's create time; CreateTime on later rows is not
            // read.
            if (first) {
                // column 16 holds CreateTime
                this.setCreateTime(resultSet.getValue(16, Types.TIMESTAMP));
                first = false;
            }

            // Positions are zero-based into the select list, so position 0 is Ordinal, not Index.
            // Each reader takes a default as its third argument: DataType gets Types.VARCHAR,
            // ColumnSize and Precision get 255, IsNullable gets true and IsRequired gets false.
            ordinal = this.readInt(resultSet, 0, 0);
            id = this.readString(resultSet, 1, null);
            catalogName = this.readString(resultSet, 2, null);
            schemaName = this.readString(resultSet, 3, null);
            procedureName = this.readString(resultSet, 4, null);
            parameterName = this.readString(resultSet, 5, null);
            paramType = this.readInt(resultSet, 6, 0);
            dataType = this.readInt(resultSet, 7, Types.VARCHAR);
            columnSize = this.readInt(resultSet, 8, 255);
            precision = this.readInt(resultSet, 9, 255);
            scale = this.readInt(resultSet, 10, 0);
            nullable = this.readBoolean(resultSet, 11, true);
            required = this.readBoolean(resultSet, 12, false);
            dataTypeName = this.readString(resultSet, 13, null);
            description = this.readString(resultSet, 14, null);
            extraInfo = this.readString(resultSet, 15, null);
        }

        return parameters.toArray();
    }
}
