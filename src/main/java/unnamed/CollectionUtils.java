/*
 * Static helpers for lists and iterables: membership testing, first and last elements,
 * bounds-checked lookup on a MeasuredPolygon, and string joining controlled by option bits.
 */
package unnamed;

import androidx.graphics.shapes.MeasuredPolygon;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class CollectionUtils extends BaseUtils{
   
   /**
    * Returns true when object occurs in iterable. Collections use their own contains. Any other
    * Iterable is scanned linearly and compared with BridgeUtils.objectsEqual.
    */
   public static boolean contains2(Iterable iterable, Object object) {
      if (iterable instanceof Collection) {
         return ((Collection)iterable).contains(object);
      } else {
         if (iterable instanceof List) {
            int position = ((List)iterable).indexOf(object);
            return  position>=0;
         } else {
            int index =0;
            Iterator iterator = iterable.iterator();
            int indexOf = -1;
            while(iterator.hasNext()) {
               Object next = iterator.next();
               // This check only trips once index has wrapped negative past Integer.MAX_VALUE.
               if (index < 0) {
            throw new ArithmeticException("Index overflow has happened.");
                }
               
               
               if (BridgeUtils.objectsEqual(object, next)) {
                  indexOf = index;
                  break;
               }
               index ++;
            }

            return  indexOf>=0;
         }
      }
   }
   
   
   /**
    * Throws NoSuchElementException on an empty list instead of letting get(0) fail.
    */
   public static Object first(List list) {
      if (list.isEmpty()) {
         throw new NoSuchElementException("List is empty.");
      } else {
         return list.get(0);
      }
   }
   
   /**
    * Option bit 2 drops the "[" prefix, bit 4 drops the "]" postfix, and bit 0x20 ignores
    * transform. For example, ["a","b"] joins to "[a, b]" with options 0 and to "a, b" with options
    * 6.
    */
   public static String joinToString(Iterable iterable,FunctionInvoker transform, int options) {
      String postfix = "";
      String prefix = (options & 2) != 0 ? "" : "[";
      if ((options & 4) == 0) {
         postfix = "]";
      }
      if ((options & 0x20) != 0) {
         transform = null;
      }
      StringBuilder buffer =  new StringBuilder ();
      int count = 0;


      buffer.append(prefix);
      
        
      final Iterator iterator = iterable.iterator();
      while(iterator.hasNext()) {
         Object element = iterator.next();

         if (++count > 1) {
            buffer.append(", ");
         }
         
          
                            
         if (transform != null) {
            Object obj = transform.invoke(element);
            // The transform result is cast to CharSequence, so transform must return a
            // CharSequence or null. Any other type throws ClassCastException.
            buffer.append((CharSequence) obj);
         } else if (element == null ? true : element instanceof CharSequence) {
            buffer.append((CharSequence) element);
         } else if (element instanceof Character) {
            buffer.append(((Character) element).charValue());
         } else {
            String objx = element.toString();
            buffer.append((CharSequence) objx);
         }
      }
      buffer.append(postfix);
      String text = buffer.toString();
      return text;
      
     
   }
   
   
   /**
    * Returns null for an index outside 0..size-1 instead of throwing.
    */
   public static Object getOrNull(MeasuredPolygon measuredPolygon,int index){
      if (index < 0 || index >= measuredPolygon.size()) {
         return null;
      } else {
         return measuredPolygon.get(index);
      }
   
   }
   
   /**
    * Like first, this throws NoSuchElementException on an empty list. Otherwise it returns the
    * element at size-1.
    */
   public static Object last(List list){
      
      if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
             } else {
                return list.get(list.size() - 1);
             }
   }
}
