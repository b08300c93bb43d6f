/*
 * Holds the tokens of one path and hands them out in order. setPath retokenizes and rewinds, and
 * nextToken returns null once the tokens run out.
 */
package LanveRel;

import java.util.Vector;

/**
 * Splits a JSON path expression into its name and bracket tokens.
 */
	class PathTokenizer {

	private Vector<String> tokens = null;
	private int index = 0;

	public void setPath(String pathArg){
		tokens = tokenize(pathArg);
		index = 0;
	}

	public String nextToken(){
		if(tokens != null && this.hasMoreTokens()){
			return tokens.get(index++);
		}
		return null;
	}

	public boolean hasMoreTokens(){
		return (tokens != null && index < tokens.size());
	}

	/**
	 * Example: $..book['a b'][0] gives $, .., book, a b and [0]. A dot flushes the pending name,
	 * '[' starts a bracket token, and a quoted bracket loses both its brackets and its quotes.
	 */
	private static Vector<String> tokenize(String pathArg) {
		Vector vector = new Vector();
		int startIndex = 0, endIndex, limitIndex = pathArg.length();
		char ch, prevChar = '0';

		if(limitIndex <= 0) {
			return vector;
		}
		for(endIndex = 0; endIndex < limitIndex; endIndex++) {
			ch=pathArg.charAt(endIndex);
			switch(ch) {
				case '.':
					if(prevChar == '.'){
						vector.add("..");
					}
					else{
						if(endIndex-startIndex > 0){
							vector.add(Substrings.between(pathArg,startIndex, endIndex));
						}
					}
					startIndex=endIndex+1;
					break;
				case '[':
					if(endIndex-startIndex > 0) {
						vector.add(Substrings.between(pathArg,startIndex, endIndex));
					}
					startIndex=endIndex;
					break;
				case ']':
					if(prevChar == '\''){
						vector.add(Substrings.between(pathArg,startIndex+2, endIndex-1));
					}
					else{
						vector.add(Substrings.between(pathArg,startIndex, endIndex+1));
					}
					startIndex=endIndex+1;
					break;
				default:
					break;
			}
			prevChar=ch;
		}
		if(startIndex<limitIndex) {
			vector.add(Substrings.from(pathArg,startIndex));
		}
		return vector;
	}
}
