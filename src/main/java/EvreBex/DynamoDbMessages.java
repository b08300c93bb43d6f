/*
 * Translates a fixed set of English DynamoDB service error messages into Japanese and builds
 * service errors from them. A single shared instance fills a lookup table once at construction;
 * translate looks up a message only when the alias is the messages locale key, and createError
 * hands that shared instance, the English text and any format parameters to the error builder
 * before converting the result to a ServiceException.
 */
package EvreBex;

import java.util.Hashtable;

public class DynamoDbMessages implements Translator {

    /**
     * Shared instance that createError passes to the error builder as the translator.
     */
    public static DynamoDbMessages INSTANCE = new DynamoDbMessages();

    /**
     * Keys are the exact English texts, including any {0} or {1} placeholders, so a lookup only
     * matches the raw template and not an already formatted message.
     */
    private Hashtable<String,String> translations;
    /**
     * Every message pair is loaded here, so an instance is complete as soon as it exists; being
     * protected, the constructor also allows subclasses.
     */
    protected DynamoDbMessages(){
        translations = new Hashtable<>();
        translations.put("SELECT statement was not specified.","SELECTステートメントが指定されていません。");
        translations.put("No items found.","項目が見つかりませんでした。");
        translations.put("You must input an equal number of AttributeDefinitions_AttributeName and AttributeDefinitions_AttributeType.","attributedefinitions_attributenameとattributedefinitions_attributetypeの同数を入力する必要があります。");
        translations.put("An equal number of inputs for each of the GlobalSecondaryIndexes must be specified.","各GlobalSecondaryIndexesに対して同数の入力を指定する必要があります。");
        translations.put("At least one primary key must be specified and no more than two can be specified. If more keys are needed, insert them as GlobalSecondaryIndexes or LocalSecondaryIndexes.","1個以上のプライマリキーを指定する必要がありますが、2個以上のプライマリキーを指定できません。2個以上のキーが必要な場合は、GlobalSecondaryIndexesまたはLocalSecondaryIndexesとしてご入力ください。");
        translations.put("An equal number of primary attribute names and key types must be specified.","プライマリ属性名とキー型の同数を指定する必要があります。");
        translations.put("An equal number of inputs for each of the LocalSecondaryIndexes must be specified.","各LocalSecondaryIndexesに対して同数の入力を指定する必要があります。");
        translations.put("The input value type of {0} is invalid. Only the value types of B, BS, S, SS, N, and NS are available.","入力した{0}の値型は無効です。B、BS、S、SS、N、NSの値型だけが利用可能です。");
        translations.put("At least one attribute must be specified. A value and value type must be specified for each input attribute.","1つ以上の属性を指定する必要があります。入力した各属性に対する値と値型を指定する必要があります。");
        translations.put("A value and value type must be specified for each input ExclusiveStartKey.","入力した各exclusivestartkeyに対する値と値型を指定する必要があります。");
        translations.put("Both ReadCapacityUnits and WriteCapacityUnits must be specified in order to update Provisioned Throughput for the table.","テーブル用のProvisioned Throughputを更新するには、ReadCapacityUnitsとWriteCapacityUnitsの両方を指定する必要があります。");
        translations.put("This operation is not supported for the GAE platform.","この動作はGAEプラットフォームでサポートされていません。") ;
        translations.put("Invalid sort option","無効なソートオプション。");
        translations.put("Sort option cannot be inverted","ソートオプションを反転できません。");
        translations.put("The number of input parameter names (param_name) must match the number of parameter values (param_value)","パラメーター名（param_name）のエントリ数はパラメーター値（param_value）のエントリ数と同じでなければなりません。");
        translations.put("Unable to determine the name of the temporary table used to perform the batch operation.","バッチ操作の実行に使用する一時テーブルの名前を特定できません。");
        translations.put("An Access Key must be specified.","アクセスキーを指定する必要があります。");
        translations.put("A Secret Key must be specified.","シークレットキーを指定する必要があります。");
        translations.put("Invalid JSON input for the column {0}. Input the array in JSON format with no child elements.","列{0}のJSON入力が無効です。子要素を持たないJSON形式の配列を入力してください。");
        translations.put("Multiple values returned for a single-value column.","単一値の列に対して複数の値が返されました。");
        translations.put("OR is not available: DynamoDB supports combining conditions with only the AND operator.","OR演算子は使用できません。DynamoDBは、AND演算子を使用した条件の組み合わせだけをサポートします。");
        translations.put("An array column must be filtered by the CONTAINS or BETWEEN keyword.","配列列は、CONTAINSまたはBETWEENキーワードによってフィルター処理する必要があります。");
        translations.put("No tables found. Please check your connection settings.","テーブルがありません。接続設定を確認してください。");
        translations.put("The conditions for an update must use the = or IS operator. More advanced conditions are not supported by DynamoDB.","更新の条件には、=またはIS演算子を使用する必要があります。DynamoDBは、これより高度な条件をサポートしていません。");
        translations.put("Unknown region [{0}], please select one of the following: [{1}].","Unknown region [{0}], please select one of the following: [{1}].");
    }

    @Override
    public String translate(String alias, String text) {
        String result = text;

        // Any other alias returns the text untouched, so the table only serves the messages locale
        // key; a null alias throws here.
        if (alias.equals(LocaleKeys.MESSAGES)){
            // Hashtable rejects null keys, so a null text throws NullPointerException instead of
            // falling back.
            String message = translations.get(text);
            // For example, "No items found." returns "項目が見つかりませんでした。", while text that is not in
            // the table is returned as given.
            if (!StringUtils.isEmpty(message)){
                result = message;
            }
        }

        return  result;
    }

    /**
     * The English text and params go to the builder together with the shared instance, so
     * translating and filling in placeholders are left to the builder, and ErrorConverter turns
     * the built error into the returned exception.
     */
    public static ServiceException createError(String text, Object ...params) {
        // 327683 is the error code attached to every message from this table
        return ErrorConverter.convert(new ServiceErrorBuilder.Builder().message(DynamoDbMessages.INSTANCE,text,params).code(327683).build());
    }
}
