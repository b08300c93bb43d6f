/*
 * Lists the kinds of input the program tells apart, from JSON and XML to custom-delimited text.
 */
package LanveRel;

enum InputFormat {
    JSON,

    XML,

    HTTP_HEADER,

    KEY_VALUE,

    PARAMETER,

    CUSTOM_DELIMITER;
}
