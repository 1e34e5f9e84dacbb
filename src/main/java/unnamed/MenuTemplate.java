/*
 * Immutable record of a menu template or folder: id, name, creation time and folder flag.
 * Equality, hashing and the text form cover all four fields.
 */
package unnamed;

public final class MenuTemplate {

    public final long id;

    public final String name;

    public final long createTime;

    public final boolean isFolder;

    public MenuTemplate(long id,String name,long createTime,boolean isFolder){
        // Throws NullPointerException when name is null, so hashCode never sees a null name.
        name.getClass();
        this.id = id;
        this.name = name;
        this.createTime = createTime;
        this.isFolder = isFolder;
    }

    @Override
    public final boolean equals(Object o){
        if(this == o){
            return true;
        }
        if(!(o instanceof MenuTemplate)){
            return false;
        }
        MenuTemplate other = (MenuTemplate) o;
        if(this.id != other.id){
            return false;
        }
        if(!NullChecks.areEqual(this.name, other.name)){
            return false;
        }
        if(this.createTime != other.createTime){
            return false;
        }
        if(this.isFolder != other.isFolder){
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode(){
        // Each long folds its halves with XOR as Long.hashCode does. The flag adds 1231 for true
        // or 1237 for false as Boolean.hashCode does, with each step multiplied by 31.
        int result = (((int)(this.id ^ (this.id >>> 32))) * 31 + this.name.hashCode()) * 31;
        return (((result + ((int)(this.createTime ^ (this.createTime >>> 0x20)))) * 31)) + (this.isFolder ? 0x4CF : 0x4D5);
    }

    @Override
    public final String toString(){
        StringBuilder sb = new StringBuilder("MenuTemplate(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", createTime=");
        sb.append(this.createTime);
        sb.append(", isFolder=");
        return sb.append(this.isFolder).append(")").toString();
    }
}
