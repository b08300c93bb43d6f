/*
 * Holds a set of public scratch buffers, one per field kind plus a path builder, and a valid flag.
 * reset clears every buffer and the path and marks the state invalid; the constructor calls it so
 * a new instance starts exactly as a reset one does.
 */
package LanveRel;

class ResettableState extends StateBase {
    public FieldBuffer nameBuffer = new FieldBuffer();
    public FieldBuffer valueBuffer = new FieldBuffer();
    public FieldBuffer typeBuffer = new FieldBuffer();
    public FieldBuffer lengthBuffer = new FieldBuffer();
    public FieldBuffer scaleBuffer = new FieldBuffer();
    public FieldBuffer flagBuffer = new FieldBuffer();
    public FieldBuffer mapBuffer = new FieldBuffer();
    public FieldBuffer tagBuffer = new FieldBuffer();
    public FieldBuffer indexBuffer = new FieldBuffer();
    public PathBuilder pathBuffer = new PathBuilder();
    public boolean valid;

    public ResettableState() {
        this.reset();
    }

    @Override
    public void reset() {
        this.nameBuffer.clear();
        this.valueBuffer.clear();
        this.typeBuffer.clear();
        this.lengthBuffer.clear();
        this.scaleBuffer.clear();
        this.flagBuffer.clear();
        this.mapBuffer.clear();
        this.tagBuffer.clear();
        this.indexBuffer.clear();
        this.pathBuffer.clear();
        // valid stays false after a reset until code outside this class sets it.
        this.valid = false;
    }
}
